/*
 * Holds one bid entry's type, digits and amount as empty-default strings.
 */
package kalyan786.matka_.models

public class SingleBidModel {
    var type: String = ""
    var digits: String = ""
    var amount: String = ""
}
