/*
 * Shows a cool-down screen that counts down the remaining time passed in its intent. It draws a
 * circular progress bar and an MM:SS label, then finishes itself when the countdown ends. Back
 * presses and navigate-up only show a message. Texts come from remote config, picked by locale
 * with English for any other locale, or from string resources when the config returns null.
 * onCreate reads the extras, binds texts, then starts the timer, and onDestroy cancels it.
 */
package com.ixdenix.driver.ui.rides.cooldown

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.OnBackPressedCallback
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityCoolDownBinding
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.rides.cooldown.entity.CoolDownInfoText
import com.ixdenix.driver.utility.CommonTasks
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

class CoolDownActivity : BaseActivity() {

    companion object {
        /**
         * Both times are in seconds. The extra keys must match the ones onCreate reads.
         */
        fun createIntent(activity: Activity, totalTime: Int, remainingTime: Int): Intent {
            return Intent(activity, CoolDownActivity::class.java).apply {
                putExtra("TOTAL_TIME", totalTime)
                putExtra("remaining_time", remainingTime)
            }
        }
    }

    private lateinit var binding: ActivityCoolDownBinding
    private var progressTimer: CountDownTimer? = null

    private fun secondsToMillis(seconds: Int): Long =
        TimeUnit.SECONDS.toMillis(seconds.toLong())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCoolDownBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras default to 0. The timer then starts from 0 ms and the screen finishes
        // right away.
        val totalSeconds = intent.getIntExtra("TOTAL_TIME", 0)
        val remainingSeconds = intent.getIntExtra("remaining_time", 0)

        bindTexts(CommonTasks.getRemoteConfigService().getCoolDownInfoText(), totalSeconds)
        setProgressTimer(secondsToMillis(remainingSeconds), secondsToMillis(totalSeconds))
        // The callback is always enabled, so a back press never leaves this screen; it only shows
        // the restriction message.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showMessageRes(R.string.restrict_back_press_text)
            }
        })
    }

    override fun handleNavigateUp() =
        showMessageRes(R.string.restrict_back_press_text)

    /**
     * Cancelling stops further ticks from touching the binding after the activity is destroyed.
     */
    override fun onDestroy() {
        progressTimer?.cancel()
        progressTimer = null
        super.onDestroy()
    }


    /**
     * Any earlier timer is cancelled first, so only one countdown drives the bar.
     */
    private fun setProgressTimer(remainingMillis: Long, totalMillis: Long) {
        progressTimer?.cancel()
        progressTimer = null
        binding.progressBar.setClockwise(true)
        binding.progressBar.setRoundedCorner(true)
        // The bar's max is total time and its start is remaining time, both in milliseconds. So
        // 600 s total with 240 s remaining starts the bar 40% full.
        binding.progressBar.setMaxProgress(totalMillis.toDouble())
        binding.progressBar.setMProgress(remainingMillis.toDouble())

        // Counts down only the remaining time, ticking every 500 ms. Each tick feeds
        // millisUntilFinished straight into the bar, which uses the millisecond scale set above.
        progressTimer = object : CountDownTimer(remainingMillis, 500) {
            override fun onFinish() {
                binding.progressBar.setProgressWithAnimation(0f)
                finish()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates. For example, 125,900 ms left gives 125 s, which
                // shows as 02:05.
                val totalSecondsRemaining = (millisUntilFinished / 1000).toInt()
                val minutes = totalSecondsRemaining / 60
                val seconds = totalSecondsRemaining % 60

                // Format as MM:SS and update the digital timer TextView
                binding.secondLabel.text =
                    "${DecimalFormat("00").format(minutes)}:${DecimalFormat("00").format(seconds)}"

                // Update circular progress bar
                binding.progressBar.setProgressWithAnimation(millisUntilFinished.toFloat())
            }
        }.start()
    }

    private fun bindTexts(info: CoolDownInfoText?, totalSeconds: Int) {
        val locale = CommonTasks.getLocale()
        // durationText is inserted through String.format, so it lands in the template's first
        // format specifier. A template without one shows no duration.
        val template = getFormattedTimeMessage(info, locale)

        val durationText = formatDuration(totalSeconds)

        binding.apply {
            firstText.text = String.format(template, durationText)
            title.text = getTitleText(info, locale)
            secondText.text = getDescriptionText(info, locale)
            firstLabel.text = getButtonText(info, locale)
        }
    }

    /**
     * Turns total seconds into text. 150 gives "2 minutes 30 seconds", 120 gives "2 minutes", 45
     * gives "45 seconds", and 0 gives an empty string. The unit words are always English and
     * plural, even for 1.
     */
    private fun formatDuration(seconds: Int): String {
        val minutes = TimeUnit.SECONDS.toMinutes(seconds.toLong())
        val remainingSeconds = seconds % 60

        return buildString {
            if (minutes >= 1) {
                append("$minutes minutes")
                if (remainingSeconds > 0) append(" ")
            }
            if (remainingSeconds > 0) append("$remainingSeconds seconds")
        }
    }

    /**
     * Same pattern as the other text getters: a string resource when info is null, otherwise the
     * ne or bn field, otherwise the English field.
     */
    private fun getFormattedTimeMessage(info: CoolDownInfoText?, locale: String): String =
        when {
            info == null -> getString(R.string.navigate_time_formatted_text)
            locale == "ne" -> info.cancellationReason.timeMessage.ne
            locale == "bn" -> info.cancellationReason.timeMessage.bn
            else -> info.cancellationReason.timeMessage.en
        }

    private fun getTitleText(info: CoolDownInfoText?, locale: String): String =
        when {
            info == null -> getString(R.string.avoid_lock_title)
            locale == "ne" -> info.avoidLock.title.ne
            locale == "bn" -> info.avoidLock.title.bn
            else -> info.avoidLock.title.en
        }

    private fun getButtonText(info: CoolDownInfoText?, locale: String): String =
        when {
            info == null -> getString(R.string.avoid_lock_btn_text)
            locale == "ne" -> info.avoidLock.button.ne
            locale == "bn" -> info.avoidLock.button.bn
            else -> info.avoidLock.button.en
        }

    private fun getDescriptionText(info: CoolDownInfoText?, locale: String): String =
        when {
            info == null -> getString(R.string.avoid_lock_description)
            locale == "ne" -> info.cancellationReason.description.ne
            locale == "bn" -> info.cancellationReason.description.bn
            else -> info.cancellationReason.description.en
        }
}
