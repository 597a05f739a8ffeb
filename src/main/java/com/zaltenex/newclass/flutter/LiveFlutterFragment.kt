package com.zaltenex.newclass.flutter

import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngine

/**
 * The home screen's live-practice tab (直播刷题): a Flutter page run by an engine of the group that
 * TikuApp caches, opened on the live-practice route with the exam ids as its query. The page talks
 * to the app through the navigation, server and user channels.
 */
class LiveFlutterFragment : FlutterFragment() {

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val messenger = flutterEngine.dartExecutor.binaryMessenger
        NavigationChannelHandler(requireContext(), messenger)
        ServerChannelHandler(messenger)
        UserChannelHandler(messenger)
    }

    companion object {
        /** The engine group TikuApp puts in the cache at start-up. */
        private const val ENGINE_GROUP_ID = "hqwx_flutter_engine_id"
        private const val ROUTE = "/live_question"

        /** arguments: the route query, e.g. "firstCategoryId=1&secondCategoryId=101&...". */
        fun newInstance(arguments: String): LiveFlutterFragment {
            return FlutterFragment.NewEngineInGroupFragmentBuilder(LiveFlutterFragment::class.java, ENGINE_GROUP_ID)
                .initialRoute("$ROUTE?$arguments")
                .build()
        }
    }
}
