/*
 * Holds one bid-history record as ten mutable string fields, each starting as an empty string
 * until assigned.
 */
package kalyan786.matka_.models

public class BidHistoryModel {
    var bid_id :String=""
    var game_name :String=""
    var game_type :String=""
    var session :String=""
    var open_pana:String=""
    var open_digit :String=""
    var close_pana:String=""
    var close_digit :String=""
    var points_action:String=""
    var date:String=""
}
