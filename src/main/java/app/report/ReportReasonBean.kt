/*
 * Report reason row whose private selected flag is reachable only through setSelected and
 * isSelected.
 */
package app.report

/**
 * selected is a constructor property, so it takes part in equals, hashCode and copy.
 */
data class ReportReasonBean(
    private var selected: Boolean,
    var reason: String,
    /** Report reason type */
    var reportType: Int,
){

    fun setSelected(select:Boolean){
        selected = select
    }

    fun isSelected():Boolean{
        return selected
    }
}
