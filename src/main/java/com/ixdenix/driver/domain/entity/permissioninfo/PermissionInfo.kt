/*
 * Gson model for the text of a permission screen. It holds nullable wrappers for the toolbar
 * title, body title and body description, each carrying an "info_text" object. It also has two
 * flags that stay false when their JSON keys are absent.
 */
package com.ixdenix.driver.domain.entity.permissioninfo

import com.google.gson.annotations.SerializedName

class PermissionInfo {
    @SerializedName("toolbar_title")
    val toolbarTitle: ToolbarTitle? = null
    @SerializedName("body_title")
    val bodyTitle: BodyTitle? = null
    @SerializedName("body_description")
    val bodyDescription: BodyDescription? = null
    @SerializedName("should_prompt_app_settings")
    val shouldPromptAppSettings = false

    @SerializedName("phone_state_permission_required")
    val phoneStatePermissionRequired: Boolean = false
}
