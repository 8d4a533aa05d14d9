package kotlinx.android.synthetic.main.include_short_nav_order_operation_landscape.view

import android.view.View
import com.mb.lib.shortdistance.nav.R
import com.mb.lib.shortdistance.nav.view.CustomSlideToUnlockView

/**
 * Extension property on any View that looks up slide_order_operation below that view on every
 * access and gives null if the id isn't there.
 */
val View.slide_order_operation get() = findViewById<CustomSlideToUnlockView>(R.id.slide_order_operation)
