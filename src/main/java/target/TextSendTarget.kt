package target

/**
 * Where the input panels send what was typed or spoken. The chat presenter takes the text and asks
 * it; a page that only hosts the panels leaves the text to the presenter it hands out.
 */
interface TextSendTarget {
    fun send(text: String) {
    }
}
