/*
 * Holds one winning bid as plain strings. Every field starts as an empty string, so a field that
 * was never set still reads as "" and not null. Callers fill it through the setters and read it
 * back through the getters. bid_id and date have setters but no getters, so they can be stored
 * here but not read back through this class.
 */
package kalyan786.matka_.models;

/** One winning bid; every field defaults to "". */
public class WinningHistoryModel {
    /**
     * Names such as game_name, game_type, session, open_digit and close_pana match the keys
     * SingleBet puts into each bid sent to submit_bid.php.
     */
    private String bid_id = "";
    private String game_name = "";
    private String game_type = "";
    private String session = "";
    private String open_pana = "";
    private String open_digit = "";
    private String close_digit = "";
    private String close_pana = "";
    private String points_action = "";
    private String date = "";
    /**
     * Points and winnings are kept as text like every other field, so a caller that adds them up
     * has to parse them first.
     */
    private String winning_points = "";

    public void setBid_id(String bid_id) { this.bid_id = bid_id; }
    public String getGame_name() { return game_name; }
    public void setGame_name(String game_name) { this.game_name = game_name; }
    public String getGame_type() { return game_type; }
    public void setGame_type(String game_type) { this.game_type = game_type; }
    public String getSession() { return session; }
    public void setSession(String session) { this.session = session; }
    public String getOpen_pana() { return open_pana; }
    public void setOpen_pana(String open_pana) { this.open_pana = open_pana; }
    public String getOpen_digit() { return open_digit; }
    public void setOpen_digit(String open_digit) { this.open_digit = open_digit; }
    public String getClose_digit() { return close_digit; }
    public void setClose_digit(String close_digit) { this.close_digit = close_digit; }
    public String getClose_pana() { return close_pana; }
    public void setClose_pana(String close_pana) { this.close_pana = close_pana; }
    public String getPoints_action() { return points_action; }
    public void setPoints_action(String points_action) { this.points_action = points_action; }
    public void setDate(String date) { this.date = date; }
    public String getWinning_points() { return winning_points; }
    public void setWinning_points(String winning_points) { this.winning_points = winning_points; }
}
