/* Stand-in for Glide 4's RequestBuilder: loads a model into a Target, an ImageView or a FutureTarget.
   Models it loads: those a ModelLoader registered in Glide's Registry handles (its fetcher's data is the resource),
   resource ids, Bitmaps, Drawables, byte arrays, files and paths, and file, content, android.resource and
   file:///android_asset/ Uris. The only network here is the app's server stand-in (the
   property "tiku.server"): http(s) models of every host are fetched from it, as the app's HTTP client sends them
   (ServerConfig.redirect); a failed load shows the error drawable, else the placeholder, as Glide does.
   Into a target, the load runs on the main thread's queue; get() on a FutureTarget loads on the caller's thread. */
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class RequestBuilder<TranscodeType> extends BaseRequestOptions<RequestBuilder<TranscodeType>> {
    private static final Map<Object, Runnable> PENDING = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final RequestManager requestManager;
    private final Class<TranscodeType> transcodeClass;
    private Object model;
    private List<RequestListener<TranscodeType>> listeners = new ArrayList<>();
    private RequestBuilder<TranscodeType> thumbnailBuilder;
    private RequestBuilder<TranscodeType> errorBuilder;

    RequestBuilder(RequestManager requestManager, Class<TranscodeType> transcodeClass) {
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
    }

    public RequestBuilder<TranscodeType> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<TranscodeType> load(String string) {
        return load((Object) string);
    }

    public RequestBuilder<TranscodeType> load(Integer resourceId) {
        return load((Object) resourceId);
    }

    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        listeners = new ArrayList<>();
        return addListener(requestListener);
    }

    public RequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        if (requestListener != null) listeners.add(requestListener);
        return this;
    }

    public RequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbnailRequest) {
        thumbnailBuilder = thumbnailRequest;
        return this;
    }

    public ViewTarget<ImageView, TranscodeType> into(ImageView view) {
        return into(new ImageViewTarget<TranscodeType>(view));
    }

    public <Y extends Target<TranscodeType>> Y into(final Y target) {
        cancel(target);
        final Context context = requestManager.context;
        target.onLoadStarted(drawable(context, placeholderId, placeholderDrawable));
        // The thumbnail is loaded on the calling thread before into() returns, whereas Glide
        // starts it alongside the full request and loads both off the main thread.
        if (thumbnailBuilder != null) {
            try {
                target.onResourceReady(thumbnailBuilder.loadNow(sizeOf(target)), null);
            } catch (GlideException ignored) {
                // The full request decides what is shown.
            }
        }
        Runnable run = new Runnable() {
            @Override
            public void run() {
                synchronized (PENDING) {
                    if (PENDING.get(keyOf(target)) != this) return;
                    PENDING.remove(keyOf(target));
                }
                deliver(target);
            }
        };
        synchronized (PENDING) {
            PENDING.put(keyOf(target), run);
        }
        MAIN.post(run);
        return target;
    }

    /** @deprecated as in Glide: use submit(width, height). */
    @Deprecated
    public FutureTarget<TranscodeType> into(int width, int height) {
        return submit(width, height);
    }

    public FutureTarget<TranscodeType> submit(int width, int height) {
        // Nothing loads until get() is called, whereas Glide starts the request as soon as
        // submit() is called.
        return new LoadFuture(width, height);
    }

    /** Loads the model and drops the result: this stand-in keeps no cache to warm. */
    public Target<TranscodeType> preload() {
        return into(new SimpleTarget<TranscodeType>() {
            @Override
            public void onResourceReady(TranscodeType resource, Transition<? super TranscodeType> transition) {
            }
        });
    }

    static void cancel(Object targetOrView) {
        if (targetOrView == null) return;
        synchronized (PENDING) {
            Runnable pending = PENDING.remove(keyOf(targetOrView));
            if (pending != null) MAIN.removeCallbacks(pending);
        }
    }

    private static Object keyOf(Object target) {
        return target instanceof ViewTarget ? ((ViewTarget<?, ?>) target).getView() : target;
    }

    private void deliver(Target<TranscodeType> target) {
        Context context = requestManager.context;
        TranscodeType resource;
        try {
            resource = loadNow(sizeOf(target));
        } catch (GlideException e) {
            // errorBuilder is never assigned in this stub, so this branch never runs; in Glide,
            // error(RequestBuilder) sets a request that starts after the failure.
            if (errorBuilder != null) {
                errorBuilder.into(target);
                return;
            }
            boolean handled = false;
            for (RequestListener<TranscodeType> listener : listeners) {
                handled |= listener.onLoadFailed(e, model, target, true);
            }
            if (!handled) {
                Drawable error = drawable(context, errorId, errorDrawable);
                target.onLoadFailed(error != null ? error : drawable(context, placeholderId, placeholderDrawable));
            }
            return;
        }
        boolean handled = false;
        for (RequestListener<TranscodeType> listener : listeners) {
            // Every success is reported as DataSource.LOCAL, whereas Glide reports where the
            // resource really came from, such as REMOTE or MEMORY_CACHE.
            handled |= listener.onResourceReady(resource, model, target, DataSource.LOCAL, true);
        }
        if (!handled) target.onResourceReady(resource, null);
    }

    private int[] sizeOf(Target<?> target) {
        int width = overrideWidth;
        int height = overrideHeight;
        // Glide waits until a view target is laid out and then loads at its size; here a view not
        // yet measured, with a zero width or height, is loaded at Target.SIZE_ORIGINAL.
        if (width == -1 && target instanceof ViewTarget) {
            View view = ((ViewTarget<?, ?>) target).getView();
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                width = view.getWidth();
                height = view.getHeight();
            }
        } else if (width == -1 && target instanceof SimpleTarget) {
            width = ((SimpleTarget<?>) target).getWidth();
            height = ((SimpleTarget<?>) target).getHeight();
        }
        if (width == -1) width = height = Target.SIZE_ORIGINAL;
        return new int[] {width, height};
    }

    private static Drawable drawable(Context context, int id, Drawable drawable) {
        if (drawable != null || id == 0) return drawable;
        try {
            return context.getResources().getDrawable(id, context.getTheme());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    TranscodeType loadNow(int[] size) throws GlideException {
        Context context = requestManager.context;
        if (model != null) {
            List<ModelLoader<Object, TranscodeType>> loaders =
                    Glide.get(context).getRegistry().getModelLoaders(model, transcodeClass);
            if (!loaders.isEmpty()) return fetch(loaders.get(0), size);
        }
        Object source = decode(context, model);
        if (!transformations.isEmpty() || overrideWidth != -1 || Bitmap.class.equals(transcodeClass)) {
            Bitmap bitmap = toBitmap(source);
            // With an override and no transformation, the bitmap is stretched to exactly that
            // size; Glide keeps the aspect ratio when it downsamples, and into(ImageView) also
            // adds a transformation from the view's scale type, which this stub never does.
            if (overrideWidth > 0 && overrideHeight > 0 && transformations.isEmpty()) {
                bitmap = Bitmap.createScaledBitmap(bitmap, overrideWidth, overrideHeight, true);
            }
            for (Transformation<Bitmap> transformation : transformations) {
                bitmap = transformation.transform(context, bitmap, size[0], size[1]);
            }
            source = bitmap;
        }
        if (Bitmap.class.equals(transcodeClass)) return (TranscodeType) toBitmap(source);
        if (source instanceof Bitmap) return (TranscodeType) new BitmapDrawable(context.getResources(), (Bitmap) source);
        return (TranscodeType) source;
    }

    /** Runs the loader's fetcher and waits for its data (the fetcher may answer on another thread). */
    private TranscodeType fetch(ModelLoader<Object, TranscodeType> loader, int[] size) throws GlideException {
        // An empty Options is passed, so options set on this request never reach the loader,
        // whereas Glide passes the request's own options to buildLoadData.
        ModelLoader.LoadData<TranscodeType> loadData = loader.buildLoadData(model, size[0], size[1], new Options());
        if (loadData == null) throw new GlideException("No data to load for " + model);
        final List<TranscodeType> data = new ArrayList<>(1);
        final List<Exception> failure = new ArrayList<>(1);
        final CountDownLatch done = new CountDownLatch(1);
        try {
            loadData.fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<TranscodeType>() {
                @Override
                public void onDataReady(TranscodeType result) {
                    data.add(result);
                    done.countDown();
                }

                @Override
                public void onLoadFailed(Exception e) {
                    failure.add(e);
                    done.countDown();
                }
            });
            if (!done.await(30, TimeUnit.SECONDS)) {
                loadData.fetcher.cancel();
                throw new GlideException("Timed out loading " + model);
            }
        } catch (InterruptedException e) {
            loadData.fetcher.cancel();
            throw new GlideException("Interrupted loading " + model, e);
        } finally {
            loadData.fetcher.cleanup();
        }
        if (!failure.isEmpty()) throw new GlideException("Failed to load " + model, failure.get(0));
        if (data.get(0) == null) throw new GlideException("No data for " + model);
        return data.get(0);
    }

    private static Bitmap toBitmap(Object source) {
        if (source instanceof Bitmap) return (Bitmap) source;
        Drawable drawable = (Drawable) source;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Gives a Bitmap or a Drawable for the model. */
    private static Object decode(Context context, Object model) throws GlideException {
        if (model == null) throw new GlideException("Received null model");
        if (model instanceof Bitmap || model instanceof Drawable) return model;
        if (model instanceof Integer) {
            try {
                return context.getResources().getDrawable((Integer) model, context.getTheme());
            } catch (Resources.NotFoundException e) {
                throw new GlideException("Failed to load resource " + model, e);
            }
        }
        if (model instanceof byte[]) {
            byte[] bytes = (byte[]) model;
            return checked(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), model);
        }
        if (model instanceof File) return checked(BitmapFactory.decodeFile(((File) model).getPath()), model);
        if (model instanceof URL) model = model.toString();
        Uri uri = model instanceof Uri ? (Uri) model : null;
        if (model instanceof String) {
            String string = (String) model;
            if (string.isEmpty()) throw new GlideException("Received empty model");
            if (string.startsWith("/")) return checked(BitmapFactory.decodeFile(string), model);
            uri = Uri.parse(string);
        }
        if (uri == null) throw new GlideException("No way to load model " + model.getClass().getName());
        String scheme = uri.getScheme() == null ? "" : uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            String server = System.getProperty("tiku.server", "");
            if (server.isEmpty()) {
                throw new GlideException("No network here: " + uri);
            }
            Uri host = Uri.parse(server);
            uri = uri.buildUpon().scheme(host.getScheme()).encodedAuthority(host.getEncodedAuthority()).build();
            try (InputStream in = new URL(uri.toString()).openStream()) {
                return checked(BitmapFactory.decodeStream(in), model);
            } catch (java.io.IOException e) {
                throw new GlideException("Failed to load " + uri, e);
            }
        }
        if ("file".equals(scheme) && uri.getPath() != null && uri.getPath().startsWith("/android_asset/")) {
            try (InputStream in = context.getAssets().open(uri.getPath().substring("/android_asset/".length()))) {
                return checked(BitmapFactory.decodeStream(in), model);
            } catch (java.io.IOException e) {
                throw new GlideException("Failed to open " + uri, e);
            }
        }
        if ("file".equals(scheme) || scheme.isEmpty()) return checked(BitmapFactory.decodeFile(uri.getPath()), model);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return checked(BitmapFactory.decodeStream(in), model);
        } catch (Exception e) {
            throw new GlideException("Failed to open " + uri, e);
        }
    }

    private static Bitmap checked(Bitmap bitmap, Object model) throws GlideException {
        if (bitmap == null) throw new GlideException("Failed to decode " + model);
        return bitmap;
    }

    /** The result of submit(): loads when first asked for. */
    private final class LoadFuture extends SimpleTarget<TranscodeType> implements FutureTarget<TranscodeType> {
        private TranscodeType result;
        private GlideException failure;
        private boolean done;
        private boolean cancelled;

        LoadFuture(int width, int height) {
            super(width, height);
        }

        @Override
        public synchronized TranscodeType get() throws ExecutionException {
            if (cancelled) throw new java.util.concurrent.CancellationException();
            if (!done) {
                try {
                    result = loadNow(new int[] {getWidth(), getHeight()});
                } catch (GlideException e) {
                    failure = e;
                }
                done = true;
            }
            if (failure != null) throw new ExecutionException(failure);
            return result;
        }

        @Override
        public TranscodeType get(long timeout, TimeUnit unit) throws ExecutionException {
            // The timeout is ignored and this waits as long as get() does, whereas Glide's request
            // future throws TimeoutException once the time is up.
            return get();
        }

        @Override
        public synchronized boolean cancel(boolean mayInterruptIfRunning) {
            if (done) return false;
            cancelled = true;
            return true;
        }

        @Override
        public synchronized boolean isCancelled() {
            return cancelled;
        }

        @Override
        public synchronized boolean isDone() {
            return done || cancelled;
        }

        @Override
        public void onResourceReady(TranscodeType resource, Transition<? super TranscodeType> transition) {
            synchronized (this) {
                result = resource;
                done = true;
            }
        }
    }
}
