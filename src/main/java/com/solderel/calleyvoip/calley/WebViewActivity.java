/*
 * Shows a web page below a toolbar, taking the address from the "loadUrl" extra and the title from
 * "heading"; the toolbar's up arrow closes the screen.
 */
package com.solderel.calleyvoip.calley;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.solderel.calleyvoip.R;

public class WebViewActivity extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Toolbar ab = findViewById(R.id.toolbar);
        setSupportActionBar(ab);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        webView = findViewById(R.id.webViewLoad);
        // Without a "loadUrl" extra the WebView stays blank and the toolbar keeps its default
        // title.
        if (getIntent().hasExtra("loadUrl")) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("heading"));
            // JavaScript is turned on before loading so scripts on the first page run.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(getIntent().getStringExtra("loadUrl"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The home id comes from the up arrow enabled in onCreate; finishing returns to whatever
        // screen opened this one.
        if (android.R.id.home == id) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
