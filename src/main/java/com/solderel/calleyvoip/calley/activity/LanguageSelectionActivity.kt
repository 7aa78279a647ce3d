/*
 * Builds a fixed list of nine languages, shows it through LanguageAdapter and tracks the chosen
 * code in selectedCode, which selectLanguage updates from a list position. The select button saves
 * that code to preferences, applies it to the resources' locale, then starts the next screen and
 * clears the task.
 */
package com.solderel.calleyvoip.calley.activity

import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solderel.calleyvoip.R
import com.solderel.calleyvoip.calley.AppPreferences
import com.solderel.calleyvoip.calley.country.LanguageAdapter
import com.solderel.calleyvoip.calley.model.SelectableItem
import java.util.Locale

/**
 * Lets the user pick the app language. With the "checkFrom" extra it starts from the saved
 * language and returns to HomeActivity; without it, English is preselected and it continues to
 * the walkthrough, InitViewpagerActivity, which leads to LoginScreenActivity.
 */
class LanguageSelectionActivity : AppCompatActivity() {

    lateinit var prefs: AppPreferences
        private set

    private lateinit var languageRecyclerView: RecyclerView
    private var languages: ArrayList<SelectableItem> = ArrayList()
    private lateinit var adapter: LanguageAdapter
    /**
     * Empty until a language is chosen, and the select button refuses to continue while it is
     * empty. With "checkFrom" it stays empty if the saved language matches none of the codes (for
     * example a saved "de"), and then no row is marked selected.
     */
    var selectedCode: String = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_selection)
        prefs = AppPreferences(this)

        languageRecyclerView = findViewById<RecyclerView>(R.id.languageRecycler)
        languageRecyclerView.isNestedScrollingEnabled = false
        languageRecyclerView.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)

        languages = ArrayList()

        // English starts selected, but with "checkFrom" the loop below rewrites every flag so that
        // only the saved language remains selected.
        languages.add(SelectableItem("English", "en",true))
        languages.add(SelectableItem("Bengali", "bn",false))
        languages.add(SelectableItem("French", "fr",false))
        languages.add(SelectableItem("Hindi", "hi",false))
        languages.add(SelectableItem("Kannada", "kn",false))
        languages.add(SelectableItem("Punjabi", "pa",false))
        languages.add(SelectableItem("Spanish", "es",false))
        languages.add(SelectableItem("Tamil", "ta",false))
        languages.add(SelectableItem("Telegu", "te",false))

        if(intent.hasExtra("checkFrom"))
        {
            for (i in languages.indices)
            {
                // The match is an exact string comparison, so a saved "EN" would not match "en".
                if (prefs.language == languages[i].value) {
                    languages[i].selected = true
                    selectedCode = languages[i].value
                }
                else
                {
                    languages[i].selected = false
                }
            }
        }
        else
        {
            // This mirrors English being preselected above, so tapping select straight away saves
            // "en".
            selectedCode = "en"
        }


        adapter = LanguageAdapter(this,languages)
        languageRecyclerView.adapter = adapter

        findViewById<RelativeLayout>(R.id.selectClick).setOnClickListener {

            if(selectedCode == "")
            {
                Toast.makeText(this, "Please select language", Toast.LENGTH_SHORT).show()
            }
            else
            {
                prefs.language = selectedCode
                // The locale is built from the bare language code, for example Locale("ta"), with
                // no country.
                var localeNew = Locale(selectedCode)
                val configuration = resources.configuration
                configuration.locale = localeNew
                resources.updateConfiguration(configuration, resources.displayMetrics)

                if(intent.hasExtra("checkFrom"))
                {
                    // This path also sets the JVM default Locale from prefs.language, which now
                    // equals selectedCode. The other path changes only the resources
                    // configuration.
                    var locale = Locale(prefs.language)
                    Locale.setDefault(locale)
                    var config = resources.configuration
                    config.setLocale(locale)
                    resources.updateConfiguration(config, resources.displayMetrics)


                    startActivity(Intent(this, HomeActivity::class.java))
                    // finishAffinity removes the activities beneath this one in the task, so
                    // pressing back from the next screen cannot reach screens still showing the
                    // old language.
                    finishAffinity()
                }
                else
                {
                    startActivity(Intent(this, InitViewpagerActivity::class.java))
                    finishAffinity()
                }
            }

        }

    }

    // Marks the language at the given position as the only selected one and refreshes the list
    fun selectLanguage(position: Int) {
        for (i in languages.indices)
        {
            if(i == position)
            {
                languages[i].selected = true
            }
            else
            {
                languages[i].selected = false
            }
        }
        // Every tap creates and attaches a new adapter instead of notifying the existing one, so
        // the whole list is rebound.
        adapter = LanguageAdapter(this, languages)
        languageRecyclerView.adapter = adapter
        // position must be a valid index into languages or this throws. The code is read after the
        // flags are set, so the highlighted row and selectedCode agree.
        selectedCode = languages[position].value
    }
}
