/*
 * Holds one withdraw request's points, remark, date and status as empty-default strings.
 */
package kalyan786.matka_.models

public class WithdrawRequestModel {
    var points :String =""
    var remark :String =""
    var date:String =""
    var status :String =""
}
