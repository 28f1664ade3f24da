/*
 * Four mutable strings giving the action model's platform, type and uuid plus the action_type.
 */
package icu.bestie.mage.bean

data class DoReportRequest(
    var action_model_platform: String,
    var action_model_type: String,
    var action_model_uuid: String,
    var action_type: String,
)
