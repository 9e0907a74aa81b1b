/*
 * Drives one run from the menu's popup into the about screen and checks the version text. It opens
 * the terms and privacy dialogs and compares the HTML each one loaded with its raw resource. It
 * then checks that showing the dialogs again logs no double commit, that the contact button starts
 * a chooser around an e-mail intent, and that the more-apps list opens a store link. Every step
 * runs inside one onActivity block, and each screen or dialog is awaited with TestApp.waitUntil
 * before it is read.
 */
package top.fenvolin.quiz.ui.about

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.navigation.Navigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import top.fenvolin.engeography.R
import top.fenvolin.quiz.TestApp
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.quiz.ui.common.privacy.PrivacyDialog
import top.fenvolin.quiz.ui.common.terms.TermsDialog
import top.fenvolin.quiz.ui.menu.MenuFragment

/**
 * J16 and J15: about (version, terms and privacy dialogs, contact e-mail) from the menu's popup,
 * then the more-apps grid and its Play Store link.
 */
@RunWith(RobolectricTestRunner::class)
class AboutMoreAppsTest {

    /**
     * Reads a raw resource into one string, the HTML a dialog is expected to load; use closes the
     * reader even if readText throws.
     */
    private fun raw(a: MainActivity, id: Int) = a.resources.openRawResource(id).bufferedReader().use { it.readText() }

    /**
     * Returns the data of the last loadDataWithBaseURL call recorded by the web view's shadow, or
     * null when no such call was made.
     */
    private fun loadedHtml(web: WebView?) = shadowOf(web).lastLoadDataWithBaseURL?.data

    @Test
    fun aboutShowsVersionTextsAndContactAndMoreAppsOpensTheStore() {
        TestApp.launchToMenu().onActivity { a ->
            (TestApp.screen(a) as MenuFragment).binding!!.menuPopupButton.performClick()
            // The about entry sits in a popup window, so it is found through the application
            // shadow's latest popup, not through the activity's views.
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
                .findViewById<View>(R.id.menu_about).performClick()
            // Navigation completes later, so the fragment is read only after the destination has
            // changed.
            TestApp.waitUntil { TestApp.destination(a) == R.id.aboutFragment }
            val about = TestApp.screen(a) as AboutFragment
            assertTrue(TestApp.texts(a).contains("3.1.4"))

            about.binding!!.termsText.performClick()
            // Dialogs live in the about screen's child fragment manager under the tag their class
            // provides; the cast on the next line fails if the show has not committed yet.
            TestApp.waitUntil { about.childFragmentManager.findFragmentByTag(TermsDialog.getTag()) != null }
            val terms = about.childFragmentManager.findFragmentByTag(TermsDialog.getTag()) as TermsDialog
            assertEquals(raw(a, R.raw.terms_conditions), loadedHtml(terms.binding?.webView))
            // Closes terms before privacy opens, so each lookup finds only its own dialog.
            terms.binding!!.backButton.performClick()

            about.binding!!.privacyPolicyText.performClick()
            TestApp.waitUntil { about.childFragmentManager.findFragmentByTag(PrivacyDialog.getTag()) != null }
            val privacy = about.childFragmentManager.findFragmentByTag(PrivacyDialog.getTag()) as PrivacyDialog
            assertEquals(raw(a, R.raw.privacy_policy), loadedHtml(privacy.binding?.webView))
            privacy.binding!!.backButton.performClick()

            // Showing a dialog again while it is shown replaces it with no failed second commit.
            val err = TestApp.stderrOf {
                // Each pass flushes pending transactions and then shows both dialogs, so the
                // second pass shows each one while an instance is already present; stderr is
                // searched for the fragment manager's "commit already called" message.
                repeat(2) {
                    about.childFragmentManager.executePendingTransactions()
                    TermsDialog.show(about.childFragmentManager)
                    PrivacyDialog.show(about.childFragmentManager)
                }
            }
            assertFalse(err, err.contains("commit already called"))

            about.binding!!.contactUsButton.performClick()
            // The contact button starts a chooser; the mail intent travels inside it as
            // EXTRA_INTENT, and its EXTRA_EMAIL array must hold exactly one address.
            val chooser = shadowOf(a).nextStartedActivity
            val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(listOf("support@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

            Navigation.findNavController(a, R.id.nav_host_fragment).navigate(R.id.moreAppsFragment)
            TestApp.waitUntil { TestApp.texts(a).contains("Flags Quiz") }
            assertTrue(TestApp.texts(a).containsAll(listOf("Flags Quiz", "Capitals Quiz")))
            // The list leaves out this app's own entry.
            assertFalse(TestApp.texts(a).contains("Geography Quiz"))
            // Finds the row's title view; the click goes to its parent, the row itself.
            val item = TestApp.views(TestApp.root(a)).first { it is android.widget.TextView && it.text == "Flags Quiz" }
            (item.parent as View).performClick()
            // The store link carries the package of the app that was tapped.
            assertEquals("market://details?id=top.fenvolin.flags", shadowOf(a).nextStartedActivity.dataString)
        }
    }
}
