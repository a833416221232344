// View accessors for layout activity_wallet_login, as the kotlin-android-extensions plugin
// generated them: extension properties on Activity that find each view by its id.
package kotlinx.android.synthetic.main.activity_wallet_login

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldelia.R

/**
 * Each getter runs findViewById on every read, with no caching, and the declared type picks the
 * view class. Read the views after setContentView of this layout: a missing id makes the non-null
 * getter throw.
 */
val Activity.rel_login_main: RelativeLayout get() = findViewById(R.id.rel_login_main)
val Activity.img_login_main: ImageView get() = findViewById(R.id.img_login_main)
/**
 * Typed as plain View, so only View members are reachable without a cast.
 */
val Activity.navigatiolayout: View get() = findViewById(R.id.navigatiolayout)
val Activity.img_logo: ImageView get() = findViewById(R.id.img_logo)
val Activity.label_signIn: TextView get() = findViewById(R.id.label_signIn)
val Activity.left_line: View get() = findViewById(R.id.left_line)
val Activity.tvMessage: TextView get() = findViewById(R.id.tvMessage)
val Activity.right_line: View get() = findViewById(R.id.right_line)
val Activity.label_Email: TextView get() = findViewById(R.id.label_Email)
val Activity.username: EditText get() = findViewById(R.id.username)
val Activity.label_Password: TextView get() = findViewById(R.id.label_Password)
val Activity.password: EditText get() = findViewById(R.id.password)
/**
 * Every Activity gets these properties, not only the one showing this layout, so a wrong use
 * elsewhere still compiles.
 */
val Activity.btn_sign_in: Button get() = findViewById(R.id.btn_sign_in)
