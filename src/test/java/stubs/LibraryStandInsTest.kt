package stubs

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.didi.drouter.annotation.Router
import com.didi.drouter.api.DRouter
import com.didi.drouter.router.IRouterInterceptor
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.store.RouterKey
import com.didi.drouter.store.RouterStore
import com.drake.brv.utils.bindingAdapter
import com.drake.net.Get
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.serialize.serialize.annotation.SerializeConfig
import com.drake.serialize.serialize.serial
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import com.google.android.material.tabs.TabLayout
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tanodxyz.itext722g.kernel.events.PdfDocumentEvent
import com.tanodxyz.itext722g.kernel.geom.PageSize
import com.tanodxyz.itext722g.kernel.pdf.PdfDocument
import com.tanodxyz.itext722g.kernel.pdf.PdfWriter
import com.tanodxyz.itext722g.layout.Document
import com.tanodxyz.itext722g.layout.element.Paragraph
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Checks that the outside-library stand-ins in stubs/ do the work their comments say. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryStandInsTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this))
        }
    }

    @Router(path = "/target", interceptor = [CountingInterceptor::class])
    class TargetActivity : Activity()

    class CountingInterceptor : IRouterInterceptor {
        override fun handle(request: Request, result: Result) {
            count++
            request.interceptor.onContinue()
        }

        companion object {
            var count = 0
        }
    }

    @SerializeConfig(mmapID = "test_config")
    object Settings {
        var speed: Float by serial(1.0f, "speed")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun glideLoadsABitmapTransformedIntoAnImageView() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val view = ImageView(activity)
        val source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        Glide.with(activity).load(source).override(10, 10).transform(CenterCrop()).into(view)
        idle()
        val shown = (view.drawable as BitmapDrawable).bitmap
        assertEquals(10, shown.width)
        assertEquals(10, shown.height)
        Glide.with(activity).load("https://example.invalid/a.png").into(view)
        idle()
        assertEquals(null, view.drawable)
    }

    @Test
    fun drouterRunsInterceptorsThenStartsTheRegisteredActivity() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        DRouter.init(activity.application)
        RouterStore.register("/target", TargetActivity::class.java)
        val before = CountingInterceptor.count
        DRouter.build("/target").putExtra("id", 7).start(activity)
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(TargetActivity::class.java.name, started.component!!.className)
        assertEquals(7, started.getIntExtra("id", 0))
        assertEquals(before + 1, CountingInterceptor.count)
        RouterStore.addInterceptor(RouterKey.build("/target"), object : IRouterInterceptor {
            override fun handle(request: Request, result: Result) = request.interceptor.onInterrupt()
        })
        DRouter.build("/target").start(activity)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun mmkvAndSerializeKeepValues() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        MMKV.mmkvWithID("a").encode("k", byteArrayOf(1, 2, 3))
        assertEquals(listOf<Byte>(1, 2, 3), MMKV.mmkvWithID("a").decodeBytes("k")!!.toList())
        assertEquals(1.0f, Settings.speed)
        Settings.speed = 1.5f
        assertTrue(MMKV.mmkvWithID("test_config").containsKey("speed"))
        assertEquals(1.5f, Settings.speed)
    }

    @Test
    fun brvBindsEachModelToItsLayoutAndStateLayoutSwitches() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val rv = RecyclerView(activity)
        val bound = mutableListOf<String>()
        rv.linear().setup {
            addType<String>(android.R.layout.simple_list_item_1)
            onBind { bound.add(getModel<String>()) }
        }
        rv.models = listOf("a", "b")
        (activity.findViewById<View>(android.R.id.content) as FrameLayout).addView(rv, FrameLayout.LayoutParams(400, 400))
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 400, 400)
        assertEquals(2, rv.bindingAdapter.itemCount)
        assertEquals(listOf("a", "b"), bound)

        val state = StateLayout(activity)
        state.addView(TextView(activity))
        var refreshed = 0
        state.onRefresh { refreshed++ }
        state.showLoading()
        assertEquals(Status.LOADING, state.status)
        assertEquals(1, refreshed)
        state.showContent()
        assertEquals(Status.CONTENT, state.status)
        assertTrue(state.loaded)
    }

    @Test
    fun smartRefreshLayoutRunsTheRefreshListener() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val layout = SmartRefreshLayout(activity)
        layout.addView(TextView(activity))
        var refreshes = 0
        layout.setOnRefreshListener { refreshes++ }
        assertTrue(layout.autoRefresh())
        assertEquals(1, refreshes)
        assertEquals(RefreshState.Refreshing, layout.state)
        layout.finishRefresh()
        assertEquals(RefreshState.None, layout.state)
    }

    @Test
    fun permissionsAnswerFromGrants() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        var granted: List<String>? = null
        var denied: List<String>? = null
        XXPermissions.with(activity).permission(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    granted = permissions
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    denied = permissions
                }
            })
        assertEquals(listOf(android.Manifest.permission.CAMERA), granted)
        assertEquals(listOf(android.Manifest.permission.RECORD_AUDIO), denied)
    }

    @Test
    fun tabLayoutSelectsAndTells() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val tabs = TabLayout(activity)
        tabs.addTab(tabs.newTab().setText("one"))
        tabs.addTab(tabs.newTab().setText("two"))
        var selected = -1
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selected = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        assertEquals(0, tabs.selectedTabPosition)
        tabs.getTabAt(1)!!.select()
        assertEquals(1, selected)
        assertFalse(tabs.getTabAt(0)!!.isSelected)
    }

    @Test
    fun pageRefreshLayoutLoadsPagesAndNetConvertsTheBody() {
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/hello") { exchange ->
            val body = ("hi " + exchange.requestURI.query).toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            com.drake.net.NetConfig.initialize("http://127.0.0.1:" + server.address.port, RuntimeEnvironment.getApplication())
            val text = kotlinx.coroutines.runBlocking {
                Get<String>("/hello") { param("n", 3) }.await()
            }
            assertEquals("hi n=3", text)
        } finally {
            server.stop(0)
        }

        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val page = com.drake.brv.PageRefreshLayout(activity)
        val rv = RecyclerView(activity)
        page.addView(rv)
        View::class.java.getDeclaredMethod("onFinishInflate").apply { isAccessible = true }.invoke(page)
        rv.linear().setup { addType<String>(android.R.layout.simple_list_item_1) }
        val loaded = mutableListOf<Int>()
        page.onRefresh { loaded.add(index); addData(listOf("a", "b")) { true } }
        page.onLoadMore { loaded.add(index); addData(listOf("c")) { false } }
        page.showLoading(refresh = true)
        assertEquals(Status.CONTENT, page.stateLayout!!.status)
        assertEquals(2, rv.bindingAdapter.modelCount)
        page.autoLoadMore()
        assertEquals(listOf(1, 2), loaded)
        assertEquals(3, rv.bindingAdapter.modelCount)
        assertEquals(RefreshState.None, page.state)
    }

    @Test
    fun bottomSheetDialogHoldsItsContentInTheSheet() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val dialog = com.google.android.material.bottomsheet.BottomSheetDialog(activity)
        val content = TextView(activity)
        dialog.setContentView(content)
        dialog.show()
        val sheet = dialog.delegate.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        assertTrue(sheet.layoutParams is androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams)
        assertEquals(sheet, content.parent)
        dialog.behavior.peekHeight = 100
        assertEquals(100, sheet.layoutParams.height)
    }

    @Test
    fun itextPortWritesAPdf() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "t.pdf")
        val pdf = PdfDocument(PdfWriter(file.absolutePath))
        var pageEnds = 0
        pdf.addEventHandler(PdfDocumentEvent.END_PAGE) { pageEnds++ }
        val document = Document(pdf, PageSize.A4)
        document.add(Paragraph("hello"))
        document.close()
        assertEquals(1, pageEnds)
        assertTrue(file.readBytes().copyOfRange(0, 5).decodeToString() == "%PDF-")
        assertNotNull(pdf.documentInfo)
    }
}
