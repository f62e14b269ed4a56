package za.co.immedia.alchemy.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import za.co.immedia.alchemy.R
import za.co.immedia.helperkit.constant.Constants
import za.co.immedia.helperkit.utils.SharedPreferenceManager

/*
 * View helpers come in two shapes with the same behaviour: as extensions (`view.gone()`, and from
 * Java `ApplicationUtilsKt.gone(view)`) and as plain functions (`gone(view)` in Kotlin, which
 * also accepts a null view). The plain forms carry a different JVM name so both can live here.
 */

/** Hides the view and frees its space (View.GONE). */
fun View.gone() {
    visibility = View.GONE
}

/** Hides the view and frees its space (View.GONE); a null view is ignored. */
@JvmName("goneView")
fun gone(view: View?) {
    view?.gone()
}

/** Shows the view (View.VISIBLE). */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Shows the view (View.VISIBLE); a null view is ignored. */
@JvmName("visibleView")
fun visible(view: View?) {
    view?.visible()
}

/** Re-enables a control that [disable] dimmed. */
fun enable(view: View) {
    view.isEnabled = true
    view.alpha = 1f
}

/** Disables a control and dims it to half opacity so it reads as unavailable. */
fun disable(view: View) {
    view.isEnabled = false
    view.alpha = 0.5f
}

/** Tints the image of a button (or any image view) with a colour resource. */
fun setColorTint(imageView: ImageView, @ColorRes colorRes: Int) {
    val color = ContextCompat.getColor(imageView.context, colorRes)
    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
}

/**
 * Loads an image url into the view through Glide, cropped to fill it. The placeholder shows while
 * loading and stays for a null, blank or failing url. A view whose activity is already destroyed
 * is left alone.
 */
fun ImageView.loadImage(url: String?) {
    val activity = context as? Activity
    if (activity != null && activity.isDestroyed) return
    Glide.with(this)
        .load(url?.takeIf { it.isNotBlank() })
        .centerCrop()
        .placeholder(R.drawable.bg_placeholder)
        .error(R.drawable.bg_placeholder)
        .into(this)
}

/** Same as [ImageView.loadImage], in call form: `loadImage(imageView, url)`. */
@JvmName("loadImageInto")
fun loadImage(imageView: ImageView, url: String?) {
    imageView.loadImage(url)
}

/**
 * Opens the url in the browser, or whichever app handles it. Without such an app, or for a
 * blank url, a short "unable to open" toast is shown instead.
 */
fun browserIntent(context: Context, url: String?) {
    if (url.isNullOrBlank()) {
        Toast.makeText(context, R.string.toast_unable_to_open_url, Toast.LENGTH_SHORT).show()
        return
    }
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()))
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        FileLog.e("No app can open {}", url, e)
        Toast.makeText(context, R.string.toast_unable_to_open_url, Toast.LENGTH_SHORT).show()
    }
}

/** Shows a short toast; a null context is ignored. */
fun showToast(context: Context?, message: String) {
    if (context == null) return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/** Shows a long snackbar over the activity's content view. */
fun showSnackBar(activity: Activity, message: String) {
    val root = activity.findViewById<View>(android.R.id.content) ?: return
    Snackbar.make(root, message, Snackbar.LENGTH_LONG).show()
}

/**
 * Shows an alert with a title, a message and one OK button; [onOk] runs when OK is pressed. The
 * dialog can still be dismissed with back, in which case [onOk] does not run. Nothing is shown for
 * a finishing activity.
 */
fun showAlertDialog(context: Context, title: String, message: CharSequence, onOk: () -> Unit) {
    if (context is Activity && (context.isFinishing || context.isDestroyed)) return
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.ok) { dialog, _ ->
            dialog.dismiss()
            onOk()
        }
        .show()
}

/**
 * Records which screen started the audio now playing, under [key] (the callers use "feedId"), so
 * [isAudioNotPlayingFromThisScreen] can tell the screens apart.
 */
fun setAudioPlayingScreen(context: Context, key: String, screen: String) {
    SharedPreferenceManager(context).setString(key, screen)
}

/**
 * Tells whether the audio now playing was started from a screen other than [screen] ("playlist",
 * "queue", "live_stream", or a feed id), as recorded by [setAudioPlayingScreen].
 */
fun isAudioNotPlayingFromThisScreen(context: Context, screen: String): Boolean {
    return SharedPreferenceManager(context).getString(Constants.FEED_ID) != screen
}

/**
 * Formats an article timestamp for display in the device's time zone, as in "01 March 2024,
 * 09:15". The receiver is epoch time; values below 10^12 are taken as seconds, larger ones as
 * milliseconds.
 */
fun Long.getArticleDateTime(): String {
    val millis = if (this < 1_000_000_000_000L) this * 1000 else this
    return SimpleDateFormat("dd MMMM yyyy, HH:mm", Locale.getDefault()).format(Date(millis))
}
