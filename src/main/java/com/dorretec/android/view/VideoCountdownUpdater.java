/*
 * UI runnable that restyles the video player's countdown label and more-info button and sets the
 * countdown text for one tick. Mode "1" sets both views to a base size. Mode "2" enlarges them
 * once by heightPercent, while they are still at that base size. Both modes then choose the label
 * text from player state: remaining seconds while totalSecond is positive and playback is not
 * finished; the skip label once finished with a nonzero totalSecond; or a closing message when
 * totalSecond is 0. Any exception is printed and ends the tick.
 */
package com.dorretec.android.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;

class VideoCountdownUpdater implements Runnable {
	final AdVideoPlayer player;
	/**
	 * Seconds shown in the countdown label, fixed when this runnable is created.
	 */
	private final int secondsLeft;
	/**
	 * "1" and "2" select the two sizing modes; any other value only reapplies typeface and shadow.
	 */
	private final String mode;
	
	VideoCountdownUpdater(AdVideoPlayer player, String mode, int secondsLeft) {
		this.player = player;
		this.mode = mode;
		this.secondsLeft = secondsLeft;
	}
	
	@Override
	public void run() {
		try {
			if ("1".equals(mode)) {
				// The pixel text size is the scaled size for 2 minus 3; mode "2" compares against
				// this same value to tell whether it has already enlarged.
				player.countdownView.setTextSize(TypedValue.COMPLEX_UNIT_PX, player.getScaledTextSize(2) - 3);
				player.moreInfoButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, player.getScaledTextSize(2) - 3);
				player.moreInfoButton.setMinimumWidth(player.getLayoutDpSize(player.textSizeMode, true));
				// Height is the layout size less (heightPercent - 10) percent of it: size 60 with
				// heightPercent 30 gives 60 - round(60*20/100) = 48.
				player.moreInfoButton.setHeight(player.getLayoutDpSize(player.sizeMode, true) - Math.round((player.getLayoutDpSize(player.sizeMode, true) * (player.heightPercent - 10) / 100)));
				player.countdownView.setMinimumWidth(player.getLayoutDpSize(player.textSizeMode, true));
				player.countdownView.setHeight(player.getLayoutDpSize(player.sizeMode, true) - Math.round((player.getLayoutDpSize(player.sizeMode, true) * (player.heightPercent - 10) / 100)));

				// While counting, secondsLeft 5 gives "광고 5초". The bold span from 3 to length-1
				// covers only the digits, and the span from 2 to 3 halves the space before them.
				if (player.totalSecond > 0 && player.finished == false) {
					SpannableStringBuilder builder = new SpannableStringBuilder("광고 " + secondsLeft + "초");
					builder.setSpan(new StyleSpan(Typeface.BOLD), 3, builder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
					builder.setSpan(new AbsoluteSizeSpan((int) player.countdownView.getTextSize() / 2), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					player.countdownView.setText(builder);							
				} else if (player.finished == true) {
					
					// With a nonzero totalSecond the player is marked paused, and the label
					// becomes the skip text with its space at index 2 halved.
					if (player.totalSecond != 0) {
						player.paused = true;
						SpannableStringBuilder builder = new SpannableStringBuilder("광고 건너뛰기");
						builder.setSpan(new AbsoluteSizeSpan((int) player.countdownView.getTextSize() / 2), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);	
						player.countdownView.setText(builder);
					} else {

						// When totalSecond is 0 and secondsToShow is over 15, a fixed closing
						// message is shown; its spans at 2, 4 and 8 halve its three spaces.
						if (player.secondsToShow > 15) {
							SpannableStringBuilder builder = new SpannableStringBuilder("잠시 후 광고가 종료됩니다");
							builder.setSpan(new AbsoluteSizeSpan((int) player.countdownView.getTextSize() / 2), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							builder.setSpan(new AbsoluteSizeSpan((int) player.countdownView.getTextSize() / 2), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							builder.setSpan(new AbsoluteSizeSpan((int) player.countdownView.getTextSize() / 2), 8, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							player.countdownView.setText(builder);	
						} else {
							// Once fullScreen is set, a tick still at playback second 0 returns
							// early, so the label is not rewritten until playback moves past
							// second 0.
							if (player.mediaPlayer.getCurrentPosition() / 1000 == 0 && player.fullScreen == true) {
								return;
							}

							if(player.mediaPlayer.getCurrentPosition() / 1000 == 0){
								player.fullScreen = true;
							}

							// The remaining time is whole seconds left in the media. Duration
							// 15000 ms at position 3000 ms gives 15 - 3 = 12, and restTimeSize 2
							// puts the halved spans at 3, 5 and 9, the three spaces of "12초 후 광고가
							// 종료됩니다".
							int duration = player.mediaPlayer.getDuration() / 1000;
							int mediaPlayerSec = player.mediaPlayer.getCurrentPosition() / 1000;
							int restTime = duration - mediaPlayerSec;
							int restTimeSize = String.valueOf(restTime).length();

							SpannableStringBuilder builder = new SpannableStringBuilder(String.valueOf(restTime) + "초 후 광고가 종료됩니다");
							builder.setSpan(new AbsoluteSizeSpan((int) player.countdownView.getTextSize() / 2), restTimeSize + 1, restTimeSize + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							builder.setSpan(new AbsoluteSizeSpan((int) player.countdownView.getTextSize() / 2), restTimeSize + 3, restTimeSize + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							builder.setSpan(new AbsoluteSizeSpan((int) player.countdownView.getTextSize() / 2), restTimeSize + 7, restTimeSize + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							player.countdownView.setText(builder);	
						}

					}
				}
			} else if ("2".equals(mode)) {
				// Mode "2" enlarges only when the text size still equals the mode "1" base size.
				// Enlarging always adds at least 1, so later ticks do not grow the views again.
				int textsize = (int) player.countdownView.getTextSize();
				int textsizeBut = (int) player.moreInfoButton.getTextSize();
				if(textsize == (player.getScaledTextSize(2) - 3)){
					// Each text size grows by heightPercent percent plus 1: size 20 with
					// heightPercent 30 gives 20 + 6 + 1 = 27 px.
					player.countdownView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize + Math.round((textsize * player.heightPercent / 100)) + 1);
					player.moreInfoButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsizeBut + Math.round((textsizeBut * player.heightPercent / 100)) + 1);
					
					player.moreInfoButton.setMinimumWidth(player.getLayoutDpSize(player.textSizeMode, true) + Math.round((player.getLayoutDpSize(player.textSizeMode, true) * player.heightPercent / 100)) + 1);
					// Heights grow by (heightPercent - 7) percent plus 1, while widths grow by the
					// full heightPercent.
					player.moreInfoButton.setHeight(player.getLayoutDpSize(player.sizeMode, true) + Math.round((player.getLayoutDpSize(player.sizeMode, true) * (player.heightPercent - 7) / 100)) + 1);
					player.countdownView.setMinimumWidth(player.getLayoutDpSize(player.textSizeMode, true) + Math.round((player.getLayoutDpSize(player.textSizeMode, true) * player.heightPercent / 100)) + 1);
					player.countdownView.setHeight(player.getLayoutDpSize(player.sizeMode, true) + Math.round((player.getLayoutDpSize(player.sizeMode, true) * (player.heightPercent - 7) / 100)) + 1);
					
					player.countdownView.setGravity(Gravity.CENTER);
					player.moreInfoButton.setGravity(Gravity.CENTER);
				} 

				// The text is chosen exactly as in mode "1", but the half-size spans now use the
				// enlarged text size.
				if (player.totalSecond > 0 && player.finished == false) {
					SpannableStringBuilder builder = new SpannableStringBuilder("광고 " + secondsLeft + "초");
					builder.setSpan(new StyleSpan(Typeface.BOLD), 3, builder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
					builder.setSpan(new AbsoluteSizeSpan((int) player.countdownView.getTextSize() / 2), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					player.countdownView.setText(builder);							
				} else if (player.finished == true) {
					
					if (player.totalSecond != 0) {
						player.paused = true;
						SpannableStringBuilder builder = new SpannableStringBuilder("광고 건너뛰기");
						builder.setSpan(new AbsoluteSizeSpan((int) player.countdownView.getTextSize() / 2), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);	
						player.countdownView.setText(builder);
					} else {

						if (player.secondsToShow > 15) {
							SpannableStringBuilder builder = new SpannableStringBuilder("잠시 후 광고가 종료됩니다");
							builder.setSpan(new AbsoluteSizeSpan((int) player.countdownView.getTextSize() / 2), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							builder.setSpan(new AbsoluteSizeSpan((int) player.countdownView.getTextSize() / 2), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							builder.setSpan(new AbsoluteSizeSpan((int) player.countdownView.getTextSize() / 2), 8, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							player.countdownView.setText(builder);	
						} else {
							if (player.mediaPlayer.getCurrentPosition() / 1000 == 0 && player.fullScreen == true) {
								return;
							}

							if(player.mediaPlayer.getCurrentPosition() / 1000 == 0){
								player.fullScreen = true;
							}

							int duration = player.mediaPlayer.getDuration() / 1000;
							int mediaPlayerSec = player.mediaPlayer.getCurrentPosition() / 1000;
							int restTime = duration - mediaPlayerSec;
							int restTimeSize = String.valueOf(restTime).length();

							SpannableStringBuilder builder = new SpannableStringBuilder(String.valueOf(restTime) + "초 후 광고가 종료됩니다");
							builder.setSpan(new AbsoluteSizeSpan((int) player.countdownView.getTextSize() / 2), restTimeSize + 1, restTimeSize + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							builder.setSpan(new AbsoluteSizeSpan((int) player.countdownView.getTextSize() / 2), restTimeSize + 3, restTimeSize + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							builder.setSpan(new AbsoluteSizeSpan((int) player.countdownView.getTextSize() / 2), restTimeSize + 7, restTimeSize + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							player.countdownView.setText(builder);	
						}

					}
				}
			}

			// Typeface and shadow are applied at the end of every tick that does not throw or
			// return early.
			player.moreInfoButton.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL));
			player.moreInfoButton.setShadowLayer(3, 0, 0, Color.parseColor("#000000"));

			player.countdownView.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL));
			player.countdownView.setShadowLayer(3, 0, 0, Color.parseColor("#000000"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
