/*
 * Holds one chart row of open, date and close strings, defaulting to empty.
 */
package kalyan786.matka_.models

public class ChartModel {
    var open:String=""
    var date:String=""
    var close:String=""
}
