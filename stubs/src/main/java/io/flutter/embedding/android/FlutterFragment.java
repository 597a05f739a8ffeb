/* Stand-in for Flutter's FlutterFragment: a fragment showing an engine's plain page (no Dart runs). The
   engine comes from provideFlutterEngine, the engine cache, a cached engine group, or a new engine, as the
   arguments say; configureFlutterEngine lets the subclass register its channel handlers. */
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.FlutterEngineGroup;
import io.flutter.embedding.engine.FlutterEngineGroupCache;

public class FlutterFragment extends Fragment {
    static final String ARG_INITIAL_ROUTE = "initial_route";
    static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";
    static final String ARG_CACHED_ENGINE_GROUP_ID = "cached_engine_group_id";
    static final String ARG_DESTROY_ENGINE_WITH_FRAGMENT = "destroy_engine_with_fragment";

    private FlutterEngine flutterEngine;
    private FlutterView flutterView;
    private boolean destroyEngine;

    @SuppressWarnings("unchecked")
    static <T extends FlutterFragment> T create(Class<? extends FlutterFragment> fragmentClass, Bundle args) {
        try {
            T fragment = (T) fragmentClass.getDeclaredConstructor().newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not instantiate " + fragmentClass.getName(), e);
        }
    }

    /**
     * This builder has no initialRoute setter and no build method in this stub, unlike Flutter's,
     * which sets the route and builds a fragment that makes its own engine.
     */
    public static class NewEngineFragmentBuilder {
        private final Class<? extends FlutterFragment> fragmentClass;
        private String initialRoute = "/";

        public NewEngineFragmentBuilder() {
            this(FlutterFragment.class);
        }

        public NewEngineFragmentBuilder(Class<? extends FlutterFragment> subclass) {
            fragmentClass = subclass;
        }
    }

    public static class NewEngineInGroupFragmentBuilder {
        private final Class<? extends FlutterFragment> fragmentClass;
        private final String engineGroupId;
        private String initialRoute = "/";

        public NewEngineInGroupFragmentBuilder(Class<? extends FlutterFragment> subclass, String engineGroupId) {
            fragmentClass = subclass;
            this.engineGroupId = engineGroupId;
        }

        public NewEngineInGroupFragmentBuilder initialRoute(String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }

        public <T extends FlutterFragment> T build() {
            Bundle args = new Bundle();
            args.putString(ARG_INITIAL_ROUTE, initialRoute);
            args.putString(ARG_CACHED_ENGINE_GROUP_ID, engineGroupId);
            args.putBoolean(ARG_DESTROY_ENGINE_WITH_FRAGMENT, true);
            return create(fragmentClass, args);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (flutterEngine != null) {
            return;
        }
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        flutterEngine = provideFlutterEngine(context);
        // An engine from provideFlutterEngine is never destroyed on detach here, whatever the
        // destroy argument says, whereas Flutter honours an explicit destroy request for a
        // host-provided engine.
        destroyEngine = false;
        if (flutterEngine == null) {
            String engineId = args.getString(ARG_CACHED_ENGINE_ID);
            String groupId = args.getString(ARG_CACHED_ENGINE_GROUP_ID);
            if (engineId != null) {
                flutterEngine = FlutterEngineCache.getInstance().get(engineId);
                if (flutterEngine == null) {
                    throw new IllegalStateException("No cached engine with id " + engineId);
                }
            } else {
                FlutterEngineGroup group = groupId != null ? FlutterEngineGroupCache.getInstance().get(groupId)
                        : new FlutterEngineGroup(context);
                if (group == null) {
                    throw new IllegalStateException("No cached engine group with id " + groupId);
                }
                flutterEngine = group.createAndRunEngine(context, null, getInitialRoute());
            }
            destroyEngine = args.getBoolean(ARG_DESTROY_ENGINE_WITH_FRAGMENT, engineId == null);
        }
        configureFlutterEngine(flutterEngine);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        flutterView = new FlutterView(requireContext());
        flutterView.attachToFlutterEngine(flutterEngine);
        return flutterView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (flutterView != null) {
            flutterView.detachFromFlutterEngine();
            flutterView = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (flutterEngine != null) {
            cleanUpFlutterEngine(flutterEngine);
            if (destroyEngine) {
                flutterEngine.destroy();
            }
            flutterEngine = null;
        }
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public String getInitialRoute() {
        Bundle args = getArguments();
        String route = args == null ? null : args.getString(ARG_INITIAL_ROUTE);
        return route != null ? route : "/";
    }
}
