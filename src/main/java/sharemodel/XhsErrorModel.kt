package sharemodel

/** Why a note share failed: the error code and message of the note-sharing SDK. */
class XhsErrorModel(val errorCode: Int, val errorMessage: String?)
