package com.dalvono.system

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.dalvono.util.ANDROID_RESOURCE_URI_PREFIX

/**
 * Gives presenters the app's resources without a view.
 */
class ResourceManager(private val context: Context) {

    /**
     * Without arguments the string comes back as written, so callers may format it themselves.
     */
    fun getString(@StringRes id: Int, vararg args: Any): String =
        if (args.isEmpty()) context.getString(id) else context.getString(id, *args)

    /**
     * Also takes colour ids: a colour resource is returned as a ColorDrawable.
     */
    fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    /**
     * The URI ends with the numeric raw id, not its name. For id 42 it is the prefix, the package
     * name, then "/42".
     */
    fun getVideoUrl(@RawRes id: Int): String = ANDROID_RESOURCE_URI_PREFIX + context.packageName + "/" + id
}
