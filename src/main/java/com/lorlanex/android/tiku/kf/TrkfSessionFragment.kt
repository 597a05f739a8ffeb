/*
 * Extends the SDK session fragment with explanations for permission requests and file access. When
 * the SDK starts a permission request, the listener builds a message for the permissions still
 * denied and shows it in a popup at the top of the window. The popup is dismissed when the
 * permission result arrives. On API 30 and above, file selection is blocked behind a dialog that
 * sends the user to the all-files access settings when that access is missing.
 */
package com.lorlanex.android.tiku.kf

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lorlanex.android.platform.utils.permission.inteceptor.PermissionMessageHelper
import com.tanodxyz.itext722g.R
import com.tinet.oskit.fragment.SessionFragment
import com.tinet.oskit.listener.SessionClickListener
import com.tinet.oskit.listener.impl.SessionClickListenerImpl

class TrkfSessionFragment : SessionFragment() {

    /**
     * Created on first use and reused afterwards; only its message text changes between requests.
     */
    private var mPermissionPopup: PopupWindow? = null

    override fun getListener(): SessionClickListener {
        return object : SessionClickListenerImpl(this) {
            override fun onStartRequestPermissionsCallback(
                permissions: Array<out String>,
                requestCode: Int
            ) {
                Log.i("TrkfSessionFragment", "onStartRequestPermissionsCallback: ${permissions.joinToString(",")}")

                // Only permissions not yet granted go into the message, so already granted ones in
                // the same request are not described.
                val deniedPermissions = XXPermissions.getDenied(requireActivity(), permissions)
                val msg = activity!!.getString(
                    R.string.common_permission_message,
                    PermissionMessageHelper.buildMessage(activity, deniedPermissions)
                )

                // Needs the fragment to be attached, since the activity is dereferenced with !!.
                // The popup is anchored to the activity's decor view.
                showPermissionDescription(activity!!, activity!!.window.decorView as ViewGroup, msg)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs after super so the SDK handles the result first. dismissPermissionPopup does
        // nothing when the popup was never created or is already hidden.
        dismissPermissionPopup()
    }

    private fun dismissPermissionPopup() {
        if (mPermissionPopup?.isShowing != true) return
        mPermissionPopup?.dismiss()
    }

    private fun showPermissionDescription(
        activity: Activity,
        rootView: ViewGroup,
        msg: String
    ) {
        if (mPermissionPopup == null) {
            // The content view is inflated once, using the decor view only for layout params
            // without attaching it. Later calls just update the text.
            mPermissionPopup = PopupWindow(activity)

            val contentView = LayoutInflater.from(activity)
                .inflate(R.layout.permission_description_popup, rootView, false)
            mPermissionPopup?.let {
                it.contentView = contentView
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.animationStyle = android.R.style.Animation_Dialog
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.isTouchable = true
                // With a non-null background set, outside touches dismiss the popup as well.
                it.isOutsideTouchable = true
            }
        }

        mPermissionPopup!!.contentView.findViewById<TextView>(R.id.tv_permission_description_message).text = msg

        // Shown full width at the top edge with no offset, over the activity content.
        mPermissionPopup!!.showAtLocation(rootView, Gravity.TOP, 0, 0)
    }


    override fun selectFile() {
        val activity = activity

        // Android 11 存储权限适配
        if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager() && activity != null) {
            // Reached only on API 30+ when the app lacks all-files access and the fragment is
            // attached. Otherwise the SDK's own file selection runs.
            val msg = activity.getString(
                R.string.common_permission_message,
                PermissionMessageHelper.buildMessage(
                    activity,
                    arrayListOf(Permission.MANAGE_EXTERNAL_STORAGE)
                )
            )

            AlertDialog.Builder(activity)
                .setTitle(R.string.common_permission_description)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("去授权") { dialog, _ ->
                    dialog?.dismiss()
                    val intent = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                    // The package URI opens the all-files access page for this app rather than the
                    // general list.
                    intent.data = Uri.fromParts("package", activity.packageName, null)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
                .setNegativeButton(R.string.common_permission_denied) { dialog, _ ->
                    dialog!!.dismiss()
                }
                .show()

            // Returns without calling super, so no picker opens on this call. A later selectFile
            // call reaches super once access has been granted.
            return
        }

        super.selectFile()
    }

}
