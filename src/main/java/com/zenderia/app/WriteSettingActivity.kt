/*
 * Lets the user edit a stored on/off flag and the header and footer text, and shows the picture
 * upload size that is chosen on another screen. onCreate copies the SettingsStore values into the
 * views. The switch and its surrounding row both go through onEnable, which enables or disables
 * the fields together. The save action writes the views back to SettingsStore and then finishes.
 * The close icon goes through onBackPressed and writes nothing here. A tap outside a focused text
 * field clears its focus and hides the keyboard.
 */
package com.zenderia.app

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.zenderia.app.base.RealmActivity
import com.zenderia.app.setting.ImageSizeActivity
import com.zenderia.app.util.SettingsStore
import com.zenderia.app.write.ImageResizer
import kr.bhbfhfb.designcompat.DesignCompat
import org.jetbrains.anko.sdk27.coroutines.onClick

class WriteSettingActivity : RealmActivity() {

    /**
     * Inverts the switch by hand when the surrounding row is clicked; the caller then runs
     * onEnable so the fields match the new state.
     */
    private fun onEnableClick() {
        findViewById<CompoundButton>(R.id.write_setting_enable).isChecked = !findViewById<CompoundButton>(R.id.write_setting_enable).isChecked
    }

    /**
     * Puts the background view, both text fields and the switch into one state. The save action
     * reads the background view's enabled flag, so this method decides the value that gets stored.
     */
    private fun onEnable(isEnable: Boolean) {
        findViewById<View>(R.id.write_setting_bg).isEnabled = isEnable
        findViewById<EditText>(R.id.write_setting_footer).isEnabled = isEnable
        findViewById<EditText>(R.id.write_setting_header).isEnabled = isEnable
        findViewById<CompoundButton>(R.id.write_setting_enable).isChecked = isEnable
    }

    /**
     * On each ACTION_DOWN while an EditText has focus, a touch whose raw point lies outside the
     * field's global visible rectangle clears focus and hides the keyboard. The event still goes
     * to super, so the touched view handles it normally.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                Rect().apply { v.getGlobalVisibleRect(this) }.run {
                    if (!contains(event.rawX.toInt(), event.rawY.toInt())) {
                        v.clearFocus()
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(v.windowToken, 0)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_setting_write)
        setSupportActionBar(findViewById<Toolbar>(R.id.write_setting_toolbar))

        DesignCompat.init(this)

        // 활성화
        findViewById<CompoundButton>(R.id.write_setting_enable).isChecked = SettingsStore.isDcAppEnabled()
        // A CompoundButton toggles itself before its click listener runs, so isChecked already
        // holds the new value here.
        findViewById<CompoundButton>(R.id.write_setting_enable).onClick { onEnable(findViewById<CompoundButton>(R.id.write_setting_enable).isChecked) }
        findViewById<View>(R.id.write_setting_enable_view).onClick {
            onEnableClick()
            onEnable(findViewById<CompoundButton>(R.id.write_setting_enable).isChecked)
        }

        // 상단, 하단
        onEnable(SettingsStore.isDcAppEnabled())
        findViewById<EditText>(R.id.write_setting_header).setText(SettingsStore.getHeader())
        findViewById<EditText>(R.id.write_setting_footer).setText(SettingsStore.getFooter())

        // 닫기버튼 특별히 따로 등록
        findViewById<Toolbar>(R.id.write_setting_toolbar).setNavigationIcon(R.drawable.btn_close)

        // The upload size of a post's pictures: its own screen stores it, this row shows it.
        showImageSize()
        // The chosen size comes back through onActivityResult, which refreshes this row's label.
        findViewById<View>(R.id.write_setting_image_size).onClick { ImageSizeActivity.launcher.launch(this@WriteSettingActivity) }
    }

    private fun showImageSize() {
        findViewById<TextView>(R.id.write_setting_image_size_value).text = ImageResizer.INSTANCE.getResizeSettingLabel(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RequestCodes.CODE_1024 && resultCode == RESULT_OK) {
            showImageSize()
        }
    }

    /**
     * A click on a menu item's custom action view does not reach onOptionsItemSelected by itself,
     * so the save button passes its own item along.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.save, menu)

        // 저장(완료) 버튼
        menu.findItem(R.id.action_save)?.run {
            (actionView.findViewById<View>(R.id.menu_save) as Button).onClick { onOptionsItemSelected(this@run) }
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            // android.R
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_save -> {
                // The flag is read from the background view rather than the switch; onEnable keeps
                // the two equal.
                SettingsStore.setDcAppEnabled(findViewById<View>(R.id.write_setting_bg).isEnabled)
                SettingsStore.setHeader(findViewById<EditText>(R.id.write_setting_header).text.toString())
                SettingsStore.setFooter(findViewById<EditText>(R.id.write_setting_footer).text.toString())

                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
