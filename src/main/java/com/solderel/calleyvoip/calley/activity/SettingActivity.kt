/*
 * Shows the signed-in user's details from AppPreferences and lets the user change call-related
 * flags. Each switch writes its state straight back to preferences, as "1"/"0" strings or, for the
 * notes overlay, as the ints 1/0. Some rows open other screens, including the language picker with
 * the "checkFrom" extra so it returns to HomeActivity. A dialog edits the call delay, kept in
 * prefs.tmDelay as a string. Listeners are attached before the switches are restored from
 * preferences, so restoring a checked state runs the listener.
 */
package com.solderel.calleyvoip.calley.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import com.solderel.calleyvoip.R
import com.solderel.calleyvoip.activities.assistant.AssistantActivity
import com.solderel.calleyvoip.calley.AppPreferences
import com.solderel.calleyvoip.calley.customfonts.LightFontTextView
import com.google.android.material.card.MaterialCardView

class SettingActivity : AppCompatActivity() {

private lateinit var prefView : MaterialCardView
    private lateinit var muteSwitch : SwitchCompat
    private lateinit var incomingSwitch: SwitchCompat
    private lateinit var missedCallSwitch: SwitchCompat
    private lateinit var inputNotesSwitch: SwitchCompat
    private lateinit var userNameText: LightFontTextView
    private lateinit var emailText: LightFontTextView
    private lateinit var phoneText: LightFontTextView
    private lateinit var parentAccountText: LightFontTextView
    private lateinit var planText: LightFontTextView
    lateinit var prefs: AppPreferences
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        prefs = AppPreferences(this)

        prefView = findViewById(R.id.prefView)
        muteSwitch = findViewById(R.id.muteSwitch)
        incomingSwitch = findViewById(R.id.incomingSwitch)
        missedCallSwitch = findViewById(R.id.misscallSwitch)
        userNameText = findViewById(R.id.userName)
        emailText = findViewById(R.id.emailAdd)
        phoneText = findViewById(R.id.userPhone)
        parentAccountText = findViewById(R.id.parentAccount)
        planText = findViewById(R.id.planCheck)
        inputNotesSwitch =findViewById(R.id.inputnotes)

        
        // Shows the name followed by the user type in parentheses, so name "A" with type "Admin"
        // displays "A (Admin)".
        userNameText.text = prefs.name + " (" + prefs.userType + ")"
        emailText.text = prefs.email
        phoneText.text = prefs.mobileNo
        // The labels come from string resources, so they follow the locale applied by
        // LanguageSelectionActivity. The values are shown from preferences without formatting.
        parentAccountText.text = "${getString(R.string.par_acc)}: ${prefs.parEmail}"
        planText.text = "${getString(R.string.curr_subs)}: ${prefs.planTmp}"

        // Only the exact value "Yes" counts as paid. Any other value, including "yes" or empty,
        // hides the card with GONE, so it also takes no layout space.
        var subsCheck = prefs.paidUnpaid == "Yes"

        if(subsCheck){
            prefView.visibility = View.VISIBLE
        }else{
            prefView.visibility = View.GONE
        }





        findViewById<ImageView>(R.id.backArrow).setOnClickListener {
            finish()
        }

        findViewById<LinearLayout>(R.id.changePasswrd).setOnClickListener {
            startActivity(Intent(this, ChangePasswordActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.suport).setOnClickListener {
            startActivity(Intent(this, SupportActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.changeLang).setOnClickListener{
            val language = Intent(this, LanguageSelectionActivity::class.java)
            // LanguageSelectionActivity checks only whether this extra exists. The value "1"
            // itself is never read there.
            language.putExtra("checkFrom", "1")
            startActivity(language)
        }

        findViewById<LinearLayout>(R.id.callDelay).setOnClickListener {
            showCallDelayDialog()
        }

        findViewById<LinearLayout>(R.id.sipsetting).setOnClickListener{
            startActivity(Intent(this, AssistantActivity::class.java))
        }

        muteSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // The flags are stored as strings, and the restore code below compares them with
                // "1", so any other stored value counts as off.
                prefs.mute = "1"
                Toast.makeText(this, R.string.while_chat, Toast.LENGTH_SHORT).show()
            }else{
                prefs.mute = "0"
            }
        }

        incomingSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                prefs.incomingRequest = "1"
            }else{
                prefs.incomingRequest = "0"
            }
        }

        missedCallSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                prefs.missedRequest = "1"
            }else{
                prefs.missedRequest = "0"
            }
        }

        // Turning notes on only sets overlay to 1. Turning them off also clears the saved
        // inputNotes text.
        inputNotesSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
           if(isChecked){
                prefs.overlay = 1

           }else{
               prefs.inputNotes =""
               prefs.overlay = 0
           }
        }

        // The listeners are already attached, so restoring a checked state fires them. For
        // example, with mute stored as "1" the mute toast appears when the screen opens and "1" is
        // written back. Stored off values match the switches' unchecked state and fire nothing.
        muteSwitch.isChecked = prefs.mute == "1"
        incomingSwitch.isChecked = prefs.incomingRequest == "1"
        missedCallSwitch.isChecked = prefs.missedRequest == "1"
        inputNotesSwitch.isChecked  = prefs.overlay == 1
    }

    fun showCallDelayDialog(){
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.call_delay_popup)

        val delayInput = dialog.findViewById<EditText>(R.id.delayValue)
        // The field is prefilled with the stored delay. tmDelay is a string, so it goes into the
        // field unchanged.
        delayInput.setText(prefs.tmDelay)
        dialog.findViewById<View>(R.id.button).setOnClickListener {


            if(delayInput.text.toString() ==""){
                Toast.makeText(this, R.string.value_delay, Toast.LENGTH_SHORT).show()
            }else if(delayInput.text.toString().toInt() < 3){
                Toast.makeText(this, R.string.entrdelay3, Toast.LENGTH_SHORT).show()
            }else{
                // The text is saved exactly as typed, so "05" stays "05". The dialog closes only
                // after a valid save.
                prefs.tmDelay = delayInput.text.toString()
                dialog.dismiss()
            }
        }
        // This second button closes the dialog without saving, so tmDelay keeps its previous
        // value.
        dialog.findViewById<View>(R.id.fsdf).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
