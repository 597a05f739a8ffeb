/*
 * Wraps a unit of work as a coroutine step that keeps its caller suspended until the work signals
 * it is done. execute() asks startsAtOnce() whether to begin now: if so, startTask() records the
 * continuation and calls doWork on the main thread; otherwise the arguments are parked and the
 * task pauses until resumePending() starts it. A subclass signals it is finished with
 * trigNextTask(), which posts this Runnable on the Activity's decor view after 200 ms, and run()
 * then resumes the caller if accepts() approves. Listener callbacks report each step, and reset()
 * and cancel() drop pending decor-view posts.
 */
package com.lorlanex.android.task

import android.app.Activity
import android.content.Context
import com.lorlanex.android.task.util.TaskState
import com.yy.android.educommon.log.Logger
import io.reactivex.disposables.CompositeDisposable
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/** A task's listener, as its subclasses may keep it themselves (getCallback). */
private val Task.callback: TaskListener? get() = getCallback()

/**
 * 任务封装类
 */
abstract class Task(protected var mContext: Context) : ScheduledTask,
    Runnable, TaskPredicate {
    // tag and debugLog are shared by every task, so setDebug switches logging for all instances at
    // once.
    companion object {
        var tag = "TaskDispatcher ${javaClass}.name"
        var debugLog = true
        fun setDebug(debug: Boolean) { debugLog = debug }

        /** The task's context, as its subclasses name it (a subclass may keep its own context property). */
        fun Task.getContext(): Context = mContext
        /**
         * The JvmName keeps this getter from compiling to the same JVM signature as the getContext
         * extension above.
         */
        val Task.context: Context @JvmName("contextOf") get() = mContext
    }
    var name: String = this.javaClass.name
    var delayMillis = 10000L
    // cancel() clears this rather than disposing it, so a cancelled task can still add new
    // subscriptions.
    var disposables = CompositeDisposable()

    /**
     *  任务执行回调监听
     */
    private var listener: TaskListener? = null
    override fun getCallback(): TaskListener? = listener
    override fun setCallback(callback: TaskListener?) { listener = callback }
    protected val compositeSubscription get() = disposables
    var nextHandler: TaskPredicate? = null
    override var deferred: Deferred<Any?>? = null

    // The three fields below hold the arguments of a deferred execute() call until resumePending()
    // uses them.
    protected var resumeValue: Any? = null
    protected var resumeContinuation: Continuation<Unit>? = null
    // The continuation of the running execute() call, which resumeContinuationSafely() resumes
    // exactly once.
    var continuation: Continuation<Unit>? = null
    protected var scope: CoroutineScope? = null

    protected var isCompleted = false
    protected var isPaused = false

    /**
     *  调用trigNextTask后变为ready，才允许执行下一个任务
     */
    protected var isReady = false
    /**
     * 任务是否已开始
     */
    protected var isStarted = false

    protected var isCancelled = false

    /**
     * Suspends the caller until the stored continuation is resumed. If startsAtOnce() is true, the
     * task starts now; otherwise the continuation, value and scope are kept and the task pauses
     * until resumePending() starts it.
     */
    override suspend fun execute(value: Any?, scope: CoroutineScope) {
        // The caller stays suspended until the continuation is resumed, either by run() after
        // trigNextTask() or by the exception path in startTask().
        return suspendCoroutine { continuation: Continuation<Unit> ->
            val shouldHandleTaskResultImmediately = startsAtOnce(this)
            if (debugLog) {
                Logger.debug(
                    this,
                    "keepon handleResultInMainThread shouldHandleTaskResultImmediately=$shouldHandleTaskResultImmediately"
                )
            }
            if (shouldHandleTaskResultImmediately) {
                startTask(continuation, value, scope)
            } else {
                resumeContinuation = continuation
                resumeValue = value
                this.scope = scope
                pauseTask()
            }
        }
    }

    private fun startTask(
        continuation: Continuation<Unit>?,
        value: Any?,
        scope: CoroutineScope
    ) {
        // Stored before doWork runs so that a later run() or a failure can resume the suspended
        // caller.
        this.continuation = continuation
        try {
            if (TaskState.isMainThread()) {
                doWork(value, scope)
            } else {
                TaskState.runOnMainThread {
                    doWork(value, scope)
                }
            }
        } catch (e: Exception) {
            // If doWork or the hand-off to the main thread throws here, the caller is resumed at
            // once instead of being left suspended.
            resumeContinuationSafely()
            Logger.error(this, " doTask ", e)
        }
    }

    abstract fun doWork(value: Any?, scope: CoroutineScope)

    /** A task that needs nothing loaded before it shows gets null in doWork. */
    override suspend fun awaitResult(): Any? = null

    /**
     *  执行完成，清空协程
     *  移除decorView的回调
     */
    override fun reset() {
        if (debugLog) {
            Logger.info(tag, "Task onTaskComplete  $this  ${System.currentTimeMillis()}")
        }

        isReady = false
        isCompleted = true
        continuation = null

        // Listeners see the task already marked completed, with its continuation cleared.
        callback?.onTaskComplete(this)
        removeCallbacksFromDecorView()
    }

    override fun pause() {
        if (debugLog) {
            Logger.debug(tag, "Task onTaskPause  $this  ${System.currentTimeMillis()}")
        }
        callback?.onTaskPause(this)
    }

    /**
     *  标记为暂停并通知监听者
     */
    open fun pauseTask() {
        isPaused = true
        pause()
    }

    open fun resumePending() : Boolean {
        // All three parked values must be present, so a task that never paused, or was already
        // resumed, returns false.
        if (isPaused && resumeContinuation != null && scope != null) {
            isPaused = false
            // Listeners get onTaskResume before the work starts; the parked fields are cleared
            // afterwards, so a second call returns false.
            finish()
            startTask(resumeContinuation, resumeValue, scope!!)
            resumeContinuation = null
            resumeValue = null
            scope = null
            return true
        }
        return false
    }

    override fun retry() {
        if (debugLog) {
            Logger.info(tag, "Task onTaskStart  $this  ${System.currentTimeMillis()}")
        }
        isStarted = true
        callback?.onTaskStart(this)
    }

    override fun finish() {
        if (debugLog) {
            Logger.debug(tag, "Task onTaskResume  $this  ${System.currentTimeMillis()}")
        }
        callback?.onTaskResume(this)
    }

    open fun resume() {
        // Sets the cancelled flag and runs the full cancel() path, including the listener callback
        // and removal of the decor-view post.
        isCancelled = true
        cancel()
    }

    override fun cancel() {
        isCancelled = true

        if (debugLog) {
            Logger.info(tag, "Task onTaskCancel  $this  ${System.currentTimeMillis()}")
        }

        disposables.clear()

        callback?.onTaskCancel(this)
        removeCallbacksFromDecorView()
    }

    protected fun resumeContinuationSafely() {
        // Nulling after resuming makes repeated calls do nothing, since resuming a continuation
        // twice throws IllegalStateException.
        continuation?.resume(Unit)
        continuation = null
        if (debugLog) {
            Logger.debug(
                tag,
                "Task resumeContinuationSafe  $this  ${System.currentTimeMillis()}"
            )
        }
    }

    /**
     * 移除decorView的回调
     */
    fun removeCallbacksFromDecorView() {
        // Only an Activity context has a decor view; for any other context this does nothing.
        if (mContext is Activity) {
            (mContext as Activity).window?.decorView?.removeCallbacks(this)
        }
    }

    fun postDelayedOnDecorView(delayMillis: Long) {
        if (mContext is Activity) {
            (mContext as Activity).window?.decorView?.removeCallbacks(this)
            (mContext as Activity).window?.decorView?.postDelayed(this, delayMillis)
        }
    }

    open val isRunning: Boolean
        get() = isStarted

    open val isCompleteState: Boolean
        get() = isCompleted

    open val isPausedState: Boolean
        get() = isPaused

    open val isCancelledState: Boolean
        get() = isCancelled

    // Falls back to the default predicate only when nextHandler is null.
    override fun accepts(task: Task) = nextHandler?.accepts(task)
        ?: DayExerciseTask.defaultPredicate.accepts(task)


    override fun startsAtOnce(task: Task) = nextHandler?.startsAtOnce(task)
        ?: DayExerciseTask.defaultPredicate.startsAtOnce(task)

    override fun trigNextTask() {
        isReady = true
        // After 200 ms the decor view calls run(), which decides whether the suspended caller
        // resumes.
        postDelayedOnDecorView(200)
        if (debugLog) {
            Logger.info(
                tag,
                "Task trigNextTask  $this  ${System.currentTimeMillis()}"
            )
        }
    }

    override fun compareTo(other: ScheduledTask): Int {
        // Orders tasks by priority only: for example, priority 1 against 3 gives -1, and two equal
        // priorities give 0.
        return if (priority == other.priority) 0 else {
            if (priority < other.priority) -1 else 1
        }
    }

    override fun run() {
        // When accepts() rejects the task, the caller stays suspended until run() is posted again
        // and accepts it.
        val shouldResumeContinuation = accepts(this)
        if (shouldResumeContinuation) {
            resumeContinuationSafely()
        }
        if (debugLog) {
            Logger.debug(tag, "Task shouldResumeContinuation  $shouldResumeContinuation")
        }
    }

    fun isReadyForNext(): Boolean {
        // True only between trigNextTask() and the moment the continuation is resumed or reset()
        // clears it.
        val result = isReady && continuation != null
        if (debugLog) {
            Logger.debug(this, "keepon isReadyHandleNextTask $result")
        }
        return result
    }
}
