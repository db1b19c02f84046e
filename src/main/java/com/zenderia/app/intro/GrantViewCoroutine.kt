package com.zenderia.app.intro

import android.view.View

private fun GrantViewHelper.grantViewCoroutine(v: View) {
    // The clicked view is unused; any click closes this helper.
    GrantViewHelper.closeHelper(this)
}
