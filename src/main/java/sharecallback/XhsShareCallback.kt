package sharecallback

import sharemodel.XhsErrorModel

/** The result of sharing a note. */
interface XhsShareCallback {
    fun onSuccess(result: String?)

    fun onError(errorModel: XhsErrorModel)
}
