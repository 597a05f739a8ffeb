package poster

/**
 * A poster a report page asks for: its card style (styleType, also called name) and the page it
 * comes from (source, also called pageName). The poster service looks it up by scene code, the
 * relation (the page and the style) and an optional extra parameter.
 */
class ReportCardItem {
    var styleType: String? = null
    var source: String? = null
    var sceneCode: String? = null
    var extraParam: Int? = null

    var name: String?
        get() = styleType
        set(value) {
            styleType = value
        }

    var pageName: String?
        get() = source
        set(value) {
            source = value
        }

    /** The page the poster is for, as the poster service's relation id. */
    val relationId: String?
        get() = source

    /** The card style, as the poster service's relation type. */
    val relationType: String?
        get() = styleType
}
