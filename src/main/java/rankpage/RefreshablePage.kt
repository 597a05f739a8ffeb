package rankpage

/** A page that loads its content again when asked. */
interface RefreshablePage {
    fun refresh()
}
