// Stands in for Anko (org.jetbrains.anko.sdk27.coroutines, anko-sdk27-coroutines): view listeners
// that launch a suspend handler, by default on the main dispatcher. Anko is not served on Maven
// Central.
@file:JvmName("Sdk27CoroutinesListenersWithCoroutinesKt")
@file:OptIn(DelicateCoroutinesApi::class)
package org.jetbrains.anko.sdk27.coroutines

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

fun View.onClick(context: CoroutineContext = Dispatchers.Main, handler: suspend CoroutineScope.(v: View?) -> Unit) =
    setOnClickListener { v -> GlobalScope.launch(context) { handler(v) } }

fun View.onLongClick(context: CoroutineContext = Dispatchers.Main, returnValue: Boolean = false,
                     handler: suspend CoroutineScope.(v: View?) -> Unit) =
    setOnLongClickListener { v -> GlobalScope.launch(context) { handler(v) }; returnValue }

fun View.onFocusChange(context: CoroutineContext = Dispatchers.Main, handler: suspend CoroutineScope.(v: View, hasFocus: Boolean) -> Unit) =
    setOnFocusChangeListener { v, hasFocus -> GlobalScope.launch(context) { handler(v, hasFocus) } }

fun CompoundButton.onCheckedChange(context: CoroutineContext = Dispatchers.Main,
                                   handler: suspend CoroutineScope.(buttonView: CompoundButton?, isChecked: Boolean) -> Unit) =
    setOnCheckedChangeListener { buttonView, isChecked -> GlobalScope.launch(context) { handler(buttonView, isChecked) } }

fun TextView.textChangedListener(context: CoroutineContext = Dispatchers.Main, init: __TextWatcher.() -> Unit) =
    addTextChangedListener(__TextWatcher(context).apply(init))

class __TextWatcher(private val context: CoroutineContext) : TextWatcher {
    private var _onTextChanged: (suspend CoroutineScope.(CharSequence?, Int, Int, Int) -> Unit)? = null

    fun onTextChanged(listener: suspend CoroutineScope.(s: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
        _onTextChanged = listener
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val handler = _onTextChanged ?: return
        GlobalScope.launch(context) { handler(s, start, before, count) }
    }

    // Anko's __TextWatcher also takes beforeTextChanged and afterTextChanged handlers. Here both
    // callbacks always do nothing, and only an onTextChanged handler can be set.
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun afterTextChanged(s: Editable?) = Unit
}
