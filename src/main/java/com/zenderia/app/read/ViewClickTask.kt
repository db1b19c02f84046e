package com.zenderia.app.read

import android.view.View

// Click handler of the reply writer UI; it takes no action.
class ViewClickTask(private val view: View?)
