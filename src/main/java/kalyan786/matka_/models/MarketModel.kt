/*
 * Holds a market's times, statuses and results as empty-default strings, and java.io.Serializable
 * lets instances pass through Java object serialization.
 */
package kalyan786.matka_.models

public class MarketModel : java.io.Serializable
{
    var games_name:String=""
    var open_time:String=""
    var close_time:String=""
    var market_status:String=""
    var game_status:String=""
    var open_pana:String=""
    var close_pana:String=""
    var open_digit:String=""
    var close_digit:String=""
}
