/*
 * Holds one transaction's amount, date, time, status, remarks and updated amount as empty-default
 * strings.
 */
package kalyan786.matka_.models

public class TransactionModel {
    var amount: String = ""
    var date: String = ""
    var time: String = ""
    var status: String = ""
    var remarks: String = ""
    var updated_amount: String = ""
}
