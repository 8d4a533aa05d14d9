/*
 * Base activity giving subclasses a ShortNavigationViewModel that is created lazily and scoped to
 * the activity.
 */
package com.mb.lib.shortdistance.nav.base

import androidx.activity.viewModels
import com.mb.lib.shortdistance.viewmodel.ShortNavigationViewModel

abstract class BaseNavigationActivity : AbsMvpBaseActivity() {
    val viewModel: ShortNavigationViewModel by viewModels()
}
