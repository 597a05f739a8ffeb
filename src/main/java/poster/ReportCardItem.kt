package poster

/**
 * A poster scene a report page asks for: its card style and the report it comes from, with the
 * scene code and relation the poster service looks it up by.
 */
class ReportCardItem {
    var styleType: String? = null
    var source: String? = null
    var sceneCode: String? = null
    var relationId: String? = null
    var relationType: String? = null
    var extraParam: Int? = null
}
