package ebookcheck

/** The answer of the check whether a course comes with e-books. */
interface EBookCheckContract {
    interface Callback {
        fun onCheckSuccess(enabled: Boolean)

        fun onCheckFailed(throwable: Throwable)
    }
}
