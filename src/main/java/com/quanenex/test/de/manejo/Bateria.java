/*
 * Runs a multiple-choice question screen in one of two modes, chosen by the
 * "globalSettingTestTotalQuestions" intent extra: 0 gives open practice over questions 1..200, and
 * a positive count gives a timed test over that many distinct random questions. showQuestion reads
 * the raw "balotario" text resource, finds the requested question and fills the question text,
 * three option rows and a tag holding the answer line. The answer listeners read that tag to grade
 * each tap, and the Next button moves through questions. In test mode the last Next press stops
 * the timer and calls DoResume, which shows the score and opens Resume with the collected records.
 * In practice mode the user may hide questions they answered right on the first tap, and finish()
 * saves those numbers and returns them as this activity's result.
 */
package com.quanenex.test.de.manejo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.quanenex.library.FMA_BH_DeacreaseAndReturnCurrCredit;
import com.quanenex.library.FMA_General;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

public class Bateria extends Activity {

	// ************************************************************************************
	// Declare the variables used in this test.
	// ************************************************************************************
	private String gQuestionNumber;
	/**
	 * Counts answer taps on the current practice question; showQuestion resets it to 0, so a value
	 * of 1 after the increment means the first tap.
	 */
	private int gRetryResponse;
	/**
	 * Test mode only, null in practice mode. Slot 0 is the fill counter used by SetQuestions, and
	 * slots 1..N hold the question numbers, indexed by inCurrentQuestion.
	 */
	private int[] gUniqueQuestion = null;
	/**
	 * Test mode record list: the Next handler appends the shown question's record before
	 * advancing, and DoResume hands the list to Resume.
	 */
	private ArrayList<PreguntaTest> PreguntasyRpts=null;
	/**
	 * Record for the question on screen, created by showQuestion; the answer taps in test mode
	 * write their OK/X marks into it.
	 */
	private PreguntaTest pregunta=null;
	/**
	 * Created by DoTest when the first test question is shown; null until then, which onStop
	 * checks.
	 */
	private TimeTest timeTest=null;
	/**
	 * Indexed by test position 1..N, slot 0 unused. Holds 1 when the last option tapped at that
	 * position was correct, else 0, and DoResume sums it for the score.
	 */
	private int[] inCorrectAnswers;
	private String globalSettingFB_ID;
	private String globalSettingSKU_ID;
	private String global_FB_Gender;
	private String global_FB_Birthday;
	private boolean globalSettingQuestionRandom;
	private boolean globalSettingQuestionHideKnown;
	/**
	 * Comma-separated list of hidden question numbers, e.g. "12,7,". showQuestion skips these
	 * numbers, RequestToHideQuestion appends to the list, and finish() saves it to shared
	 * preferences.
	 */
	private String globalSettingQuestionHiden;
	private boolean globalSettingQuestionTalk;
	private boolean globalSettingQuestionOptionsTalk;
	private boolean globalSettingQuestionResultTalk;
	/**
	 * 0 selects practice mode. A positive value selects test mode with that many questions and
	 * sizes gUniqueQuestion and inCorrectAnswers to value + 1.
	 */
	private int globalSettingTestTotalQuestions;
	private int globalSettingTestMinutes;
	/**
	 * In practice mode this is the question number itself (1..200). In test mode it is the
	 * position in gUniqueQuestion: 0 before the first Next press and N + 1 once the test is over.
	 */
	private int inCurrentQuestion=0;
	/**
	 * Set once the user accepts hiding a question; finish() only saves and sets a result when it
	 * is true.
	 */
	private boolean boQuestionExcluded=false;
	private TextToSpeech tts = null;						// It is to dictate the questions and the right answer.
	/**
	 * Folder on external storage where the share button writes its screenshot file before sharing
	 * it.
	 */
	private static final String globalAppRootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Arrancamos" + File.separatorChar + "TestDPeru";
	
	/**
	 * Only the numbers hidden during this run. finish() returns this list in its result intent,
	 * while globalSettingQuestionHiden holds the full saved list.
	 */
	protected String gQuestionNumberCollector = "";

    
    // Re-apply the UI properties whenever the configuration changes.
    public void onConfigurationChanged(Configuration newConfig) 
    {
        super.onConfigurationChanged(newConfig);
        
        // Only the ad height depends on orientation, and InitializeUI does nothing in test mode.
        InitializeUI();
    }
    
 	@Override
 	protected void onDestroy() 
 	{
 		// The bottom ad view is destroyed through the helper before the activity itself is torn
 		// down.
 		FMA_General FMA_Gen = new FMA_General(this, getString(R.string.app_name));
 		FMA_Gen.fAdDestroy(R.id.ad);
 		
 		super.onDestroy();
 	} 



	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.bateria);
        
        // ************************************************************************************
        // Setup our permanent objects for later use.
        // ************************************************************************************
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() 
        {
            @Override
            public void onInit(int status) 
            {
                // The language is only set when the engine starts without error. The locale joins
                // a three-letter language code, picked from the app's "locale" string resource,
                // with the device's three-letter country code.
                if(status != TextToSpeech.ERROR) 
                {
                	Locale locale;
                	if (getString(R.string.locale).equals("es"))
                	{
                		locale = new Locale("spa",Locale.getDefault().getISO3Country());
                	}
                	else
                	{
                		locale = new Locale("eng",Locale.getDefault().getISO3Country());
                	}
                	
                	tts.setLanguage(locale);
                }
             }
          });

        
        // A missing boolean or int extra falls back to false or 0, so an intent without
        // "globalSettingTestTotalQuestions" opens practice mode.
        globalSettingFB_ID = getIntent().getStringExtra("global_FB_ID");
        globalSettingSKU_ID = getIntent().getStringExtra("globalSKU_ID");
        global_FB_Gender = getIntent().getStringExtra("global_FB_Gender");
        global_FB_Birthday = getIntent().getStringExtra("global_FB_Birthday");
        globalSettingQuestionRandom = getIntent().getBooleanExtra("globalSettingQuestionRandom",false);
        globalSettingQuestionHideKnown = getIntent().getBooleanExtra("globalSettingQuestionHideKnown",false);
        globalSettingQuestionHiden = getIntent().getStringExtra("globalSettingQuestionHiden");
        globalSettingQuestionTalk = getIntent().getBooleanExtra("globalSettingQuestionTalk",false);
        globalSettingQuestionOptionsTalk  = getIntent().getBooleanExtra("globalSettingQuestionOptionsTalk",false);
        globalSettingQuestionResultTalk = getIntent().getBooleanExtra("globalSettingQuestionResultTalk",false);
        globalSettingTestTotalQuestions = getIntent().getIntExtra("globalSettingTestTotalQuestions",0);
        globalSettingTestMinutes = getIntent().getIntExtra("globalSettingTestMinutes",0);

        // ************************************************************************************
        // Set for small screen sizes a different TextSize
        // ************************************************************************************
        int mysize = getResources().getConfiguration().screenLayout;
        // On small screens the option letter labels get 22sp and the question and option texts get
        // 15sp.
        if ((mysize & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL)
        {
        	((TextView) findViewById(R.id.txtview_pregunta)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        	
        	((TextView) findViewById(R.id.txtView_r1_1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        	((TextView) findViewById(R.id.txtView_r1_2)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        	((TextView) findViewById(R.id.txtView_r1_3)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        	((TextView) findViewById(R.id.txtView_r2_1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        	((TextView) findViewById(R.id.txtView_r2_2)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        	((TextView) findViewById(R.id.txtView_r2_3)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        	((TextView) findViewById(R.id.txtView_r3_1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        	((TextView) findViewById(R.id.txtView_r3_2)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        	((TextView) findViewById(R.id.txtView_r3_3)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        	((TextView) findViewById(R.id.txtView_r4_1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        	((TextView) findViewById(R.id.txtView_r4_2)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        	((TextView) findViewById(R.id.txtView_r4_3)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        	((TextView) findViewById(R.id.txtview_Resp)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);

        }
        
        // ************************************************************************************
        // Activity Listener (When Scrolling down / region reveals)
        // ************************************************************************************
        ((ScrollView)findViewById(R.id.SCROLLER_ID)).setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				// The buttons react to touches only in practice mode or while the test is not
				// over. Lifting the finger reveals them, and dragging with the view scrolled away
				// from the top hides them so they do not cover the text.
				if (globalSettingTestTotalQuestions <=0 || inCurrentQuestion <= globalSettingTestTotalQuestions)
				{
					if (event.getAction() == MotionEvent.ACTION_UP)
					{
						// Practice mode shows Prev and Next. Test mode shows only Next, because
						// the Prev button stays unused in a test.
						if (globalSettingTestTotalQuestions == 0)
						{
							((ImageButton)findViewById(R.id.imageButton_Next)).setVisibility(View.VISIBLE);						
							((ImageButton)findViewById(R.id.imageButton_Prev)).setVisibility(View.VISIBLE);
						}
						else if (inCurrentQuestion <= globalSettingTestTotalQuestions)
						{
							((ImageButton)findViewById(R.id.imageButton_Next)).setVisibility(View.VISIBLE);						
						}
							
						((ImageButton)findViewById(R.id.imageButton_share)).setVisibility(View.VISIBLE);
						
						// Donate only reappears while the answer line is empty, i.e. before any
						// option was tapped; every answer tap hides it.
						if ("".equals(((TextView)findViewById(R.id.txtview_Resp)).getText().toString()))
							((ImageButton)findViewById(R.id.imageButton_donate)).setVisibility(View.VISIBLE);
					}
				    else if (event.getAction() == MotionEvent.ACTION_MOVE)
				    {
				    	if (((ScrollView)findViewById(R.id.SCROLLER_ID)).getScrollY() != 0)
				    	{
							((ImageButton)findViewById(R.id.imageButton_share)).setVisibility(View.GONE);
							((ImageButton)findViewById(R.id.imageButton_donate)).setVisibility(View.GONE);
							((ImageButton)findViewById(R.id.imageButton_Next)).setVisibility(View.GONE);						
							((ImageButton)findViewById(R.id.imageButton_Prev)).setVisibility(View.GONE);							
				    	}
				    }
				}
			    // Returning false leaves the touch to the ScrollView, so scrolling still works.
			    return false;
			}
		});

        
        // ************************************************************************************
        // Next / Prev Button Listener
        // ************************************************************************************
        ((ImageButton)findViewById(R.id.imageButton_Prev)).setOnClickListener(new ImageButton.OnClickListener()
        {
			@Override
			public void onClick(View v) 
			{
				// Prev is only shown in practice mode, so this handler always works on raw
				// question numbers.
				if (globalSettingQuestionRandom)
				{
					// Random practice draws from 1..200. Sequential stepping wraps 1 back to 200.
					inCurrentQuestion = (int)((Math.random() * 200) + 1);
				}
				else
				{
					inCurrentQuestion --;
					
					if (inCurrentQuestion < 1)
					{
						inCurrentQuestion = 200;
					}
				}
				
				// pNext is false, so if this number is hidden, showQuestion keeps stepping
				// backward through Prev.
				showQuestion(inCurrentQuestion, false); // Remember: Prev Button was the one being clicked

			}
        });
        
        ((ImageButton)findViewById(R.id.imageButton_Next)).setOnClickListener(new ImageButton.OnClickListener()
        {
			@Override
			public void onClick(View v) 
			{
				// Test mode walk, e.g. with N = 3. Press 1 sets position 1, starts the timer and
				// shows gUniqueQuestion[1]. Press 2 stores record 1 and shows question 2. Press 3
				// stores record 2, shows question 3 and starts the credit activity. Press 4 stores
				// record 3, and since 4 > 3 the test ends.
				if (globalSettingTestTotalQuestions > 0)
				{
					// Stores the record of the question being left before moving on. On the first
					// press no question has been shown yet, so pregunta is still null and nothing
					// is added.
					if (pregunta!=null) PreguntasyRpts.add(pregunta);
					inCurrentQuestion ++;
					
					if (inCurrentQuestion == 1)
					{
						// The timer starts together with the first question, not when the screen
						// opens on the instructions.
						DoTest(globalSettingTestMinutes);
						showQuestion(gUniqueQuestion[inCurrentQuestion], true);
					}
					else if (inCurrentQuestion == 3)
					{
						showQuestion(gUniqueQuestion[inCurrentQuestion], true);
						
						// Started with request code 1 at the third test question; onActivityResult
						// handles its result.
						Intent creditIntent = new Intent(getApplicationContext(), FMA_BH_DeacreaseAndReturnCurrCredit.class);
						creditIntent.putExtra("PackageName",getPackageName());
						creditIntent.putExtra("FB_User_ID",globalSettingFB_ID); 
						creditIntent.putExtra("SKU_ID",globalSettingSKU_ID);
				        startActivityForResult(creditIntent,1);
					}
					else if (inCurrentQuestion > globalSettingTestTotalQuestions)
					{
						if(tts != null) 
						{
							tts.stop(); // Let's stop listening to this question...
						}
						
						// timeTest is not null here, since it was created at position 1 on an
						// earlier press.
						timeTest.Stop();
						
						// DoResume hides the navigation buttons, and the touch handler no longer
						// reveals them because inCurrentQuestion now exceeds the total.
						DoResume();	
					}
					else
					{
						showQuestion(gUniqueQuestion[inCurrentQuestion], true);
					}
				}
				else
				{
					if (globalSettingQuestionRandom)
					{
						inCurrentQuestion = (int)((Math.random() * 200) + 1);
					}
					else
					{
						inCurrentQuestion ++;
						
						// Sequential practice stepping wraps from 200 back to 1, mirroring Prev.
						if (inCurrentQuestion == 201)
						{
							inCurrentQuestion = 1;
						}
					}
					
					// pNext is true, so a hidden question makes showQuestion press Next again and
					// skip forward.
					showQuestion(inCurrentQuestion, true); // Remember: True because of "Next"
				}
			}
        });
        
        ((ImageButton)findViewById(R.id.imageButton_Prev)).setOnLongClickListener(new ImageButton.OnLongClickListener() 
        {
            public boolean onLongClick(View v) 
            {
            	// In practice mode, a long press on Prev sets the position to 2. The listener
            	// returns false, so the normal click still fires on release; in sequential order
            	// that steps 2 to 1 and shows the first question.
            	if (globalSettingTestTotalQuestions <=0)
            	{
            		inCurrentQuestion = 2;
            		Toast.makeText(getApplicationContext(), "|<<",Toast.LENGTH_SHORT).show();
            	}
            	
                return false;
            }
        });

        ((ImageButton)findViewById(R.id.imageButton_Next)).setOnLongClickListener(new ImageButton.OnLongClickListener() 
        {
            public boolean onLongClick(View v) 
            {
            	if (globalSettingTestTotalQuestions <=0)
            	{
            		// Same idea at the other end: 199 set here becomes 200 after the click that
            		// follows on release, showing the last question. In random mode that click
            		// draws a random number instead.
            		inCurrentQuestion = 199;
            		Toast.makeText(getApplicationContext(), ">>|",Toast.LENGTH_SHORT).show();
            	}
            	
                return false;
            }
        });

        
        // ************************************************************************************
        // Set Listeners for each potential answer (Handling: A )
        // ************************************************************************************
        ((ImageButton)findViewById(R.id.imageButton_A)).setOnClickListener(new ImageButton.OnClickListener()
        {
			// The letter button forwards to the option text's click, so both go through one
			// handler.
			@Override
			public void onClick(View v) 
			{
				((TextView)findViewById(R.id.txtView_r1_2)).performClick();				
			}
        });
        
        ((TextView)findViewById(R.id.txtView_r1_2)).setOnClickListener(new TextView.OnClickListener() 
        {
            public void onClick(View v) 
            {
            	// The tag holds the raw answer line that showQuestion stored. It is null until a
            	// question has been loaded, so taps on the instructions screen do nothing.
            	TextView txtview_Resp = (TextView) findViewById(R.id.txtview_Resp);
            	TextView txtview_Desc = (TextView) findViewById(R.id.txtView_r1_3);
            	String rpt;

            	if (txtview_Resp.getTag() != null)
            	{
            		rpt = (txtview_Resp.getTag().toString()).trim();
	            	
            		// Test mode: the chosen row turns green and the other rows turn black. No
            		// right or wrong is revealed, and a later tap overwrites the score for this
            		// position, so the last tap counts.
            		if (globalSettingTestTotalQuestions > 0)
            		{
            			// After the test ends the position is N + 1, past the last slot of
            			// inCorrectAnswers, so taps there are ignored.
            			if (inCurrentQuestion > globalSettingTestTotalQuestions) return;
            			
            			((TextView)findViewById(R.id.txtView_r1_1)).setTextColor(Color.rgb(0,176,80));
	                	((TextView)findViewById(R.id.txtView_r1_2)).setTextColor(Color.rgb(0,176,80));
	                	((TextView)findViewById(R.id.txtView_r2_1)).setTextColor(Color.BLACK);
	                	((TextView)findViewById(R.id.txtView_r2_2)).setTextColor(Color.BLACK);
	                	((TextView)findViewById(R.id.txtView_r3_1)).setTextColor(Color.BLACK);
	                	((TextView)findViewById(R.id.txtView_r3_2)).setTextColor(Color.BLACK);
	                	((TextView)findViewById(R.id.txtView_r4_1)).setTextColor(Color.BLACK);
	                	((TextView)findViewById(R.id.txtView_r4_2)).setTextColor(Color.BLACK);
	                	// The correct letter comes from characters 5 and 6 of the trimmed answer
	                	// line. For example, "Resp. b) text" gives " b", which trims and
	                	// uppercases to "B".
	                	if ((rpt.substring(5, 7).trim().toUpperCase(Locale.US)).equals("A"))
	                	{
	                		inCorrectAnswers[inCurrentQuestion] = 1;
	                		pregunta.setRespuesta1("OK");
	                	}
	                	else
	                	{
	                		inCorrectAnswers[inCurrentQuestion] = 0;
	                		pregunta.setRespuesta1("X");
	                	}
            		}
	            	else
	            	{
		                // Practice mode: every tap counts, so a right answer offers hiding only
		                // when it is the first tap.
		                gRetryResponse++;
		                
		            	if ((rpt.substring(5, 7).trim().toUpperCase(Locale.US)).equals("A"))
		            	{
		            		if (globalSettingQuestionResultTalk)
		            		{
			            		String sptAnswerOK;
	    
			            		sptAnswerOK = getString(R.string.dice_RptOk);
			            		tts.speak(sptAnswerOK,TextToSpeech.QUEUE_FLUSH, null);
		            		}
		            		
		               		// The third column of the row shows the verdict, in blue for right and
		               		// red for wrong.
		               		txtview_Desc.setText("OK");
		               		txtview_Desc.setTextColor(Color.BLUE);
		               		((TextView)findViewById(R.id.txtView_r1_1)).setTextColor(Color.BLUE);
		                	((TextView)findViewById(R.id.txtView_r1_2)).setTextColor(Color.BLUE);
		                	((TextView)findViewById(R.id.txtView_r1_3)).setTextColor(Color.BLUE);
		                	
		                	// Only offer to hide the question when it was answered right at the first try
		                	if (globalSettingQuestionHideKnown && (gRetryResponse < 2))
		                	{
		                		RequestToHideQuestion();
		                	}
		              	
		            	}
		            	else
		            	{
		            		if (globalSettingQuestionResultTalk)
		            		{
				            	String sptAnswerFailed;
				            	
				            	sptAnswerFailed = getString(R.string.dice_RptBad);
				            	tts.speak(sptAnswerFailed,TextToSpeech.QUEUE_FLUSH, null);
			            	}
		            		
		               		txtview_Desc.setText("X");
		               		txtview_Desc.setTextColor(Color.RED);
		               		((TextView)findViewById(R.id.txtView_r1_1)).setTextColor(Color.RED);
		                	((TextView)findViewById(R.id.txtView_r1_2)).setTextColor(Color.RED);
		                	((TextView)findViewById(R.id.txtView_r1_3)).setTextColor(Color.RED);
		        		}
		            	
		            	// Shows the answer line after its first 8 characters. For example, "Resp.
		            	// b) text" leaves " text", which trims to "text". Right or wrong, the
		            	// correct answer is revealed after any tap.
		            	txtview_Resp.setText(rpt.substring(8).trim());
		            	txtview_Resp.setTextColor(Color.BLUE);
	            	}

                	((ImageButton)findViewById(R.id.imageButton_donate)).setVisibility(View.GONE);
            	}
            		
            }
      });
        
        // ************************************************************************************
        // Set Listeners for each potential answer (Handling: B )
        // ************************************************************************************
        ((ImageButton)findViewById(R.id.imageButton_B)).setOnClickListener(new ImageButton.OnClickListener()
        {
			@Override
			public void onClick(View v) 
			{
				((TextView)findViewById(R.id.txtView_r2_2)).performClick();				
			}
        });
        
        ((TextView)findViewById(R.id.txtView_r2_2)).setOnClickListener(new TextView.OnClickListener() 
        {
            public void onClick(View v) 
            {
            	// Same grading flow as option A, with "B" as the expected letter and the second
            	// row colored.
            	TextView txtview_Resp = (TextView) findViewById(R.id.txtview_Resp);
            	TextView txtview_Desc = (TextView) findViewById(R.id.txtView_r2_3);
            	String rpt;
            	String sptAnswerOK;
            	String sptAnswerFailed;

            	if (txtview_Resp.getTag() != null)
            	{
            		rpt = (txtview_Resp.getTag().toString()).trim();
            		
	            	if (globalSettingTestTotalQuestions > 0)
            		{
            			if (inCurrentQuestion > globalSettingTestTotalQuestions) return;
            			
	            		((TextView)findViewById(R.id.txtView_r1_1)).setTextColor(Color.BLACK);
	                	((TextView)findViewById(R.id.txtView_r1_2)).setTextColor(Color.BLACK);
	                	((TextView)findViewById(R.id.txtView_r2_1)).setTextColor(Color.rgb(0,176,80));
	                	((TextView)findViewById(R.id.txtView_r2_2)).setTextColor(Color.rgb(0,176,80));
	                	((TextView)findViewById(R.id.txtView_r3_1)).setTextColor(Color.BLACK);
	                	((TextView)findViewById(R.id.txtView_r3_2)).setTextColor(Color.BLACK);
	                	((TextView)findViewById(R.id.txtView_r4_1)).setTextColor(Color.BLACK);
	                	((TextView)findViewById(R.id.txtView_r4_2)).setTextColor(Color.BLACK);
	                	// Test mode stores 1 only if the answer letter is B; the mark goes to the
	                	// record's second option.
	                	if ((rpt.substring(5, 7).trim().toUpperCase(Locale.US)).equals("B"))
	                	{
	                		inCorrectAnswers[inCurrentQuestion] = 1;
	                		pregunta.setRespuesta2("OK");
	                	}
	                	else
	                	{
	                		inCorrectAnswers[inCurrentQuestion] = 0;
	                		pregunta.setRespuesta2("X");
	                	}
            		}
	            	else
	            	{
		                gRetryResponse++;
		                
		            	// Practice mode: the verdict shows in the second row's third column.
		            	if ((rpt.substring(5, 7).trim().toUpperCase(Locale.US)).equals("B"))
		            	{
		            		if (globalSettingQuestionResultTalk)
		            		{
			            		sptAnswerOK = getString(R.string.dice_RptOk);
			            		tts.speak(sptAnswerOK,TextToSpeech.QUEUE_FLUSH, null);
		            		}		            		
		            		
		               		txtview_Desc.setText("OK");
		               		txtview_Desc.setTextColor(Color.BLUE);
		               		((TextView)findViewById(R.id.txtView_r2_1)).setTextColor(Color.BLUE);
		                	((TextView)findViewById(R.id.txtView_r2_2)).setTextColor(Color.BLUE);
		                	((TextView)findViewById(R.id.txtView_r2_3)).setTextColor(Color.BLUE);
		          
		                	// Only offer to hide the question when it was answered right at the first try
		                	if (globalSettingQuestionHideKnown && (gRetryResponse < 2))
		                	{
		                		RequestToHideQuestion();
		                	}		                	
		            	}
		            	else
		            	{
		            		if (globalSettingQuestionResultTalk)
		            		{
			            		sptAnswerFailed = getString(R.string.dice_RptBad);
			            		tts.speak(sptAnswerFailed,TextToSpeech.QUEUE_FLUSH, null);
		            		}
			            	
		               		txtview_Desc.setText("X");
		               		txtview_Desc.setTextColor(Color.RED);
		               		((TextView)findViewById(R.id.txtView_r2_1)).setTextColor(Color.RED);
		                	((TextView)findViewById(R.id.txtView_r2_2)).setTextColor(Color.RED);
		                	((TextView)findViewById(R.id.txtView_r2_3)).setTextColor(Color.RED);
		        		}		            	
		            	
		               	// Reveals the correct answer text, as in option A's handler.
		               	txtview_Resp.setText(rpt.substring(8).trim());
		               	txtview_Resp.setTextColor(Color.BLUE);
	            	}

               	((ImageButton)findViewById(R.id.imageButton_donate)).setVisibility(View.GONE);
            	}
            		
            }
      });

        // ************************************************************************************
        // Set Listeners for each potential answer (Handling: C )
        // ************************************************************************************
        ((ImageButton)findViewById(R.id.imageButton_C)).setOnClickListener(new ImageButton.OnClickListener()
        {
			@Override
			public void onClick(View v) 
			{
				((TextView)findViewById(R.id.txtView_r3_2)).performClick();				
			}
        });
        
        ((TextView)findViewById(R.id.txtView_r3_2)).setOnClickListener(new TextView.OnClickListener() 
        {
            public void onClick(View v) 
            {
            	// Same grading flow as option A, with "C" as the expected letter and the third row
            	// colored.
            	TextView txtview_Resp = (TextView) findViewById(R.id.txtview_Resp);
            	TextView txtview_Desc = (TextView) findViewById(R.id.txtView_r3_3);
            	String rpt;
            	String sptAnswerOK;
            	String sptAnswerFailed;

            	if (txtview_Resp.getTag() != null)
            	{
            		rpt = (txtview_Resp.getTag().toString()).trim();

            		if (globalSettingTestTotalQuestions > 0)
            		{
            			if (inCurrentQuestion > globalSettingTestTotalQuestions) return;

            			((TextView)findViewById(R.id.txtView_r1_1)).setTextColor(Color.BLACK);
	                	((TextView)findViewById(R.id.txtView_r1_2)).setTextColor(Color.BLACK);
	                	((TextView)findViewById(R.id.txtView_r2_1)).setTextColor(Color.BLACK);
	                	((TextView)findViewById(R.id.txtView_r2_2)).setTextColor(Color.BLACK);
	                	((TextView)findViewById(R.id.txtView_r3_1)).setTextColor(Color.rgb(0,176,80));
	                	((TextView)findViewById(R.id.txtView_r3_2)).setTextColor(Color.rgb(0,176,80));
	                	((TextView)findViewById(R.id.txtView_r4_1)).setTextColor(Color.BLACK);
	                	((TextView)findViewById(R.id.txtView_r4_2)).setTextColor(Color.BLACK);
	                	// The mark goes to the record's third option. No fourth option is graded,
	                	// because showQuestion only fills three rows.
	                	if ((rpt.substring(5, 7).trim().toUpperCase(Locale.US)).equals("C"))
	                	{
	                		inCorrectAnswers[inCurrentQuestion] = 1;
	                		pregunta.setRespuesta3("OK");
	                	}
	                	else
	                	{
	                		inCorrectAnswers[inCurrentQuestion] = 0;
	                		pregunta.setRespuesta3("X");
	                	}
            		}
	            	else
	            	{
	            		gRetryResponse++;
		                
		            	// Practice mode verdict for the third row; an offer to hide follows only
		            	// on a first-tap right answer.
		            	if ((rpt.substring(5, 7).trim().toUpperCase(Locale.US)).equals("C"))
		            	{
		            		if (globalSettingQuestionResultTalk)
		            		{
			            		sptAnswerOK = getString(R.string.dice_RptOk);
			            		tts.speak(sptAnswerOK,TextToSpeech.QUEUE_FLUSH, null);
		            		}		            		
		            	
		               		txtview_Desc.setText("OK");
		               		txtview_Desc.setTextColor(Color.BLUE);
		               		((TextView)findViewById(R.id.txtView_r3_1)).setTextColor(Color.BLUE);
		                	((TextView)findViewById(R.id.txtView_r3_2)).setTextColor(Color.BLUE);
		                	((TextView)findViewById(R.id.txtView_r3_3)).setTextColor(Color.BLUE);
		          
		                	// Only offer to hide the question when it was answered right at the first try
		                	if (globalSettingQuestionHideKnown && (gRetryResponse < 2))
		                	{
		                		RequestToHideQuestion();
		                	}		                	
		            	}
		            	else
		            	{
		            		if (globalSettingQuestionResultTalk)
		            		{
			            		sptAnswerFailed = getString(R.string.dice_RptBad);
			            		tts.speak(sptAnswerFailed,TextToSpeech.QUEUE_FLUSH, null);
		            		}
			            	
		               		txtview_Desc.setText("X");
		               		txtview_Desc.setTextColor(Color.RED);
		               		((TextView)findViewById(R.id.txtView_r3_1)).setTextColor(Color.RED);
		                	((TextView)findViewById(R.id.txtView_r3_2)).setTextColor(Color.RED);
		                	((TextView)findViewById(R.id.txtView_r3_3)).setTextColor(Color.RED);
		        		}
		            	
		               	// Reveals the correct answer text, as in option A's handler.
		               	txtview_Resp.setText(rpt.substring(8).trim());
		               	txtview_Resp.setTextColor(Color.BLUE);
	            	}
						               	
               	((ImageButton)findViewById(R.id.imageButton_donate)).setVisibility(View.GONE);
            	}
            		
            }
      });
        
        
	    // ************************************************************************************
	    // Initial display (instructions and, in test mode, the question set)
	    // ************************************************************************************
        TextView txtview_pregunta;
        txtview_pregunta = (TextView)findViewById(R.id.txtview_pregunta);
        txtview_pregunta.setTextColor(Color.BLACK);
        
        // Test mode setup: the ad and Prev are hidden, and both arrays get N + 1 slots so test
        // positions 1..N index them directly, with slot 0 left for the counter or unused.
        if (globalSettingTestTotalQuestions > 0)
        {
        	AdView adView = (AdView)this.findViewById(R.id.ad);  
        	adView.setVisibility(View.GONE);
        	
	        txtview_pregunta.setText(R.string.instructivo_test);
        	((ImageButton)findViewById(R.id.imageButton_Prev)).setVisibility(View.GONE);						
         	((ImageButton)findViewById(R.id.imageButton_donate)).setVisibility(View.GONE);
         	
         	gUniqueQuestion = new int[globalSettingTestTotalQuestions + 1];
         	for(int i=0; i<gUniqueQuestion.length;i++) 
         	{ 
         		gUniqueQuestion[i]=0; 
         	}
         	inCorrectAnswers = new int[globalSettingTestTotalQuestions + 1]; 
         	for(int i=0; i<inCorrectAnswers.length;i++) 
         	{ 
         		inCorrectAnswers[i]=0; 
         	}
         	
         	PreguntasyRpts = new ArrayList<PreguntaTest>();
         	
            // SetQuestions relies on gUniqueQuestion being all zeros, with slot 0 as the fill
            // counter, which the loop above ensures.
            SetQuestions();
        }
        else
        {
			
	        // Practice mode opens on instructions with position 0; the first Next press shows
	        // question 1, or a random one in random mode.
	        txtview_pregunta.setText(R.string.instructivo_repaso);
        }
        
        // ************************************************************************************
        // Share button
        // ************************************************************************************
        ImageButton imageButton_share = (ImageButton)findViewById(R.id.imageButton_share);

        // The "loading" toast shows once, when the press starts. Returning false lets the click
        // below still fire after it.
        imageButton_share.setOnTouchListener(new View.OnTouchListener()
 		{
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					Toast.makeText(getApplicationContext(),getString(R.string.cargando),Toast.LENGTH_SHORT).show(); 
				return false;
			}
		});
        
        imageButton_share.setOnClickListener(new View.OnClickListener() 
        {
			public void onClick(View v)
			{
				String uri;
				FMA_General FMA_Gen = new FMA_General(Bateria.this,getString(R.string.app_name));
                
				// Creates the folder if it is missing; the result of mkdirs is not checked. The
				// same file name is reused on every share.
				new File(globalAppRootDir).mkdirs();
				uri = globalAppRootDir + File.separator + "testdemanejoperu.png";
				
				FMA_Gen.fShareCurrentScreen(uri);
			}
		});

	    // ************************************************************************************
	    // Donate button
	    // ************************************************************************************
        ((ImageButton)findViewById(R.id.imageButton_donate)).setOnClickListener(new ImageButton.OnClickListener()
        {
			@Override
			public void onClick(View v) 
			{
				// A new helper is built on each press and handles the donation flow itself.
				FMA_General FMA_Gen = new FMA_General(Bateria.this,getString(R.string.app_name));
				FMA_Gen.fPayPalDonate();
			}
        });
        
        // ************************************************************************************
        // Initialize UI
        // ************************************************************************************
        InitializeUI();
	}
	
    // ************************************************************************************
    // Show the bottom ad (practice mode only), sized for the current orientation
    // ************************************************************************************
    private void InitializeUI ()
    {
        // Practice mode only: landscape gets a 32-high banner and portrait a 50-high one, both
        // matching the parent width.
        if (globalSettingTestTotalQuestions <=0)
        {
	        FMA_General FMA_Gen = new FMA_General(this,getString(R.string.app_name));

	        Configuration config = getResources().getConfiguration();
	        
	        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE)
	        {
		        AdSize adSize = new AdSize(ViewGroup.LayoutParams.MATCH_PARENT,32);
		        
		        FMA_Gen.fShowAdsBottom01(R.id.ad,R.string.Ad_id,adSize);
	        }
	        else
	        {
		        AdSize adSize = new AdSize(ViewGroup.LayoutParams.MATCH_PARENT,50);
		        
		        FMA_Gen.fShowAdsBottom01(R.id.ad,R.string.Ad_id,adSize);
	        }
       }
    }
	       
    protected void onActivityResult (int requestCode, int resultCode, Intent intent)
    {
          switch(requestCode)
          {
                // Request code 1 is the credit activity started at the third test question. On
                // RESULT_OK its intent is passed on as this activity's result. This never
                // collides with the result set in finish(): questions are only hidden in practice
                // mode, and the credit request only happens in test mode.
                case 1: if (resultCode == RESULT_OK) 
                        {
            				setResult(RESULT_OK,intent);
                        }
               
          }
          
          // The result is still passed on to the superclass for every request code.
          super.onActivityResult(requestCode,resultCode,intent);
    }
	
	/**
	 * Builds a dialog that cannot be dismissed by tapping outside it, so the user must choose Yes
	 * or No.
	 */
	private void RequestToHideQuestion ()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setTitle(getString(R.string.excluir_pregunta_title))
			   .setMessage(getString(R.string.excluir_pregunta_desc))
			   .setIcon(android.R.drawable.ic_delete)
			   .setCancelable(false)
		       .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() 
		       {
		           public void onClick(DialogInterface dialog, int id) 
		           {			        	   
		        	   // gQuestionNumber is the number of the question that showQuestion last
		        	   // parsed, i.e. the one on screen. Each entry ends with a comma, e.g. ""
		        	   // becomes "12,", which matches the comma-wrapped lookup in showQuestion.
		        	   globalSettingQuestionHiden += (gQuestionNumber + ",");
		        	   gQuestionNumberCollector += (gQuestionNumber + ",");
		        	   // Makes finish() save the list and return the new numbers.
		        	   boQuestionExcluded = true;
                     }
		       })
		       .setNegativeButton("No", new DialogInterface.OnClickListener() 
				{
					public void onClick(DialogInterface dialog, int id) 
					{
						// No leaves the lists unchanged.
						dialog.cancel();
					}
				});
		 
		 	AlertDialog alert = builder.create();
		 	
		 	alert.show();
	}
	
	
	
	/**
	 * Fills gUniqueQuestion with distinct random question numbers in 1..200. Slot 0 is not a
	 * question: it counts how many slots are filled, and recursion stops once it equals length -
	 * 1. For example, with 3 questions the array has 4 slots and the fill ends when slot 0 reaches
	 * 3. A duplicate draw just recurses for a new number, so the depth grows with both the
	 * question count and the number of retries.
	 */
	private void SetQuestions()
	{
		int inAux;

		// (int)(Math.random() * 200 + 1) gives 1..200, because the cast truncates. A draw of 0.999
		// gives 199.8 + 1 = 200.8, which becomes 200. Unfilled slots are 0, which is never drawn,
		// so scanning every slot from 1 upward cannot give a false match.
		inAux = (int) ((Math.random() * 200) + 1);
		
		boolean exactos = false;
		
		for (int i=1; i<gUniqueQuestion.length; i++)
		{
			if (gUniqueQuestion[i] == inAux)
			{
				exactos = true;
				break;
			}
		}
		
		if (exactos)
		{
			SetQuestions();
		}
		else
		{
			// The counter grows first, so the first unique number goes into slot 1, the next into
			// slot 2, and so on.
			gUniqueQuestion[0] ++;
			gUniqueQuestion[gUniqueQuestion[0]] = inAux;
			
			// Stops when the counter reaches the last index, i.e. every question slot is filled.
			if (gUniqueQuestion[0] != gUniqueQuestion.length -1)
			{
				SetQuestions();
			}
		}
	}
	
	// ************************************************************************************
	// Coun down timer function
	// ************************************************************************************	
	private void DoTest(int pTimeMinutes) 
	{
        // The countdown uses the answer line as its label. It is the same view DoResume later
        // fills with the score.
        TextView txtTime = (TextView)findViewById(R.id.txtview_Resp);
        
    	// Each call creates a new timer, and the Next handler calls this only at position 1.
    	timeTest = new TimeTest();
    	timeTest.setTxtTimeLabel(txtTime);
    	
    	timeTest.Start(Bateria.this, pTimeMinutes);
	}
	
	// ************************************************************************************
	// Function to Display Result of this Simulation
	// ************************************************************************************	
	public void DoResume()
	{
		int tot=0;
		((ImageButton)findViewById(R.id.imageButton_Next)).setVisibility(View.GONE);
		((ImageButton)findViewById(R.id.imageButton_Prev)).setVisibility(View.GONE);
		
        TextView txtTime = (TextView)findViewById(R.id.txtview_Resp);
		
		// Slot 0 is skipped; a position never answered stays 0 and counts as wrong.
		for (int i = 1; i < inCorrectAnswers.length; i++)
		{
			tot = tot + inCorrectAnswers[i];
		}
		
		// Three outcomes: 0 correct shows result_cero in red, all correct shows result_exc and
		// "N/N" in blue, and anything else shows result_ok_1..3 in green. For example, 7 of 10
		// reads result_ok_1 + "7" + result_ok_2 + "10" + result_ok_3.
		if (tot == 0)
		{
			txtTime.setTextColor(Color.RED);
			txtTime.setText(getString(R.string.result_cero));
		}
		else if (tot == globalSettingTestTotalQuestions)
		{
			txtTime.setTextColor(Color.BLUE);
			txtTime.setText(getString(R.string.result_exc) + globalSettingTestTotalQuestions + "/" + globalSettingTestTotalQuestions);
		}
		else
		{
			txtTime.setTextColor(Color.rgb(0,176,80));
			txtTime.setText(getString(R.string.result_ok_1) + tot + getString(R.string.result_ok_2) + globalSettingTestTotalQuestions + getString(R.string.result_ok_3));
		}

		Intent intent = new Intent(getApplicationContext(), Resume.class);
		
	    // The list goes through the Serializable overload of putExtra, so PreguntaTest objects
	    // must stay serializable for the intent to be delivered.
	    intent.putExtra("globalAllQuestionsAsk", PreguntasyRpts);
	    startActivity(intent);
	}

	// ************************************************************************************
	// Function to Display / Read Question / Alternatives / Right Answer
	// ************************************************************************************	
	public void showQuestion(int pQuestionNumber, boolean pNext)
	{
		// Practice mode only: each question change shows the donate button and refreshes the ad,
		// passing the two FB values.
		if (globalSettingTestTotalQuestions == 0)
		{
			((ImageButton)findViewById(R.id.imageButton_donate)).setVisibility(View.VISIBLE);  // In case of Practice Mode only!
			
	        FMA_General FMA_Gen = new FMA_General(this,getString(R.string.app_name));
	        FMA_Gen.fRefreshAds01(R.id.ad,global_FB_Gender,global_FB_Birthday);
		}
        
        // Skip questions the user chose to hide (practice mode only)
        if (globalSettingQuestionHideKnown && globalSettingTestTotalQuestions == 0 && ("," + globalSettingQuestionHiden + ",").contains("," + pQuestionNumber + ","))
        {
        	if (pNext)
        	{
				((ImageButton)findViewById(R.id.imageButton_Next)).performClick();
        	}
        	else
        	{
            	((ImageButton)findViewById(R.id.imageButton_Prev)).performClick();
        	}
        }
        else
        {
    		// Stops any speech still playing from the previous question and resets the tap count
    		// used for the hide offer.
    		tts.stop(); // Let's stop listening to previous question!    	
    		
    		gRetryResponse = 0;    	
            
	    	try 
	    	{
				// The resource is read from the start on every call and scanned line by line until
				// the requested question is found.
				InputStream stream = getResources().openRawResource(R.raw.balotario);
				InputStreamReader is = new InputStreamReader(stream,"UTF-8");
				BufferedReader br = new BufferedReader(is);
				String read;
				StringBuilder sb = new StringBuilder();
				boolean boPregunta=false;
				
            	((ImageButton)findViewById(R.id.imageButton_A)).setVisibility(View.VISIBLE);						
               	((ImageButton)findViewById(R.id.imageButton_B)).setVisibility(View.VISIBLE);						
               	((ImageButton)findViewById(R.id.imageButton_C)).setVisibility(View.VISIBLE);  
               	
	    		((TextView)findViewById(R.id.txtView_r1_1)).setText("A."); 
            	((TextView)findViewById(R.id.txtView_r1_2)).setText("");
            	((TextView)findViewById(R.id.txtView_r1_3)).setText("");
            	((TextView)findViewById(R.id.txtView_r1_1)).setTextColor(Color.BLACK);
            	((TextView)findViewById(R.id.txtView_r1_2)).setTextColor(Color.BLACK);

	    		((TextView)findViewById(R.id.txtView_r2_1)).setText("B.");
            	((TextView)findViewById(R.id.txtView_r2_2)).setText("");
            	((TextView)findViewById(R.id.txtView_r2_3)).setText("");
            	((TextView)findViewById(R.id.txtView_r2_1)).setTextColor(Color.BLACK);
            	((TextView)findViewById(R.id.txtView_r2_2)).setTextColor(Color.BLACK);
            	
	    		((TextView)findViewById(R.id.txtView_r3_1)).setText("C.");
            	((TextView)findViewById(R.id.txtView_r3_2)).setText("");
            	((TextView)findViewById(R.id.txtView_r3_3)).setText("");        
            	((TextView)findViewById(R.id.txtView_r3_1)).setTextColor(Color.BLACK);
            	((TextView)findViewById(R.id.txtView_r3_2)).setTextColor(Color.BLACK);
            	
            	((TextView)findViewById(R.id.txtView_r4_1)).setText("");
            	((TextView)findViewById(R.id.txtView_r4_2)).setText("");
            	((TextView)findViewById(R.id.txtView_r4_3)).setText("");
            	((TextView)findViewById(R.id.txtView_r4_1)).setTextColor(Color.BLACK);
            	((TextView)findViewById(R.id.txtView_r4_2)).setTextColor(Color.BLACK);

            	((TextView)findViewById(R.id.txtview_Resp)) .setText("");
            	((TextView)findViewById(R.id.txtview_Resp)) .setTextColor(Color.GRAY);

            	
				// Format this scan expects: a header line starting with 1 to 3 digits and a
				// period, then question text, then lines starting "a)", "b)", "c)" and a line
				// starting "Resp.".
				read = br.readLine();

				while (read != null) 
				{
					// Header detection. For example, "57. text" has digits at 0 and 1 and "." at
					// 2, so gQuestionNumber becomes "57" and the buffer is reset. Once any header
					// is seen, boPregunta stays true for the rest of the scan.
					if (IsNumeric(read.substring(0, 1)))
					{
						gQuestionNumber = read.substring(0, 1);
						if (IsNumeric(read.substring(1, 2)))
						{
							gQuestionNumber = read.substring(0, 2);
							if (IsNumeric(read.substring(2, 3)))
							{
								gQuestionNumber = read.substring(0, 3);
								sb = new StringBuilder();
								boPregunta = true;
							}
							else if (read.substring(2, 3).equals("."))
							{
								sb = new StringBuilder();
								boPregunta = true;
							}
						}
						else if (read.substring(1, 2).equals("."))
						{
							sb = new StringBuilder();
							boPregunta = true;
						}
					}
					
		        	// Compares the line prefix with the requested number, using a prefix of the
		        	// number's own length. The first matching line wins: a request for 7 would
		        	// also match a "75." line, so question 7 must appear before 75 in the file.
		        	if ((boPregunta) && 
		        			(((read.substring(0, 1).equals(""+ pQuestionNumber)) && (String.valueOf(pQuestionNumber).length() == 1)) || 
	        			 	 ((read.substring(0, 2).equals(""+ pQuestionNumber)) && (String.valueOf(pQuestionNumber).length() == 2)) || 
	        			 	 ((read.substring(0, 3).equals(""+ pQuestionNumber)) && (String.valueOf(pQuestionNumber).length() == 3))))
		        	{
		        		// Collects the header line and any continuation lines, joined with spaces,
		        		// until the line starting "a)". The shown question text therefore begins
		        		// with its own number.
		        		while (true)
						{
		        			if (sb.length()>0)
							{
		        				sb.append( " " + read);
							}
							else
							{
								sb.append(read);
							}
							
		        			read = br.readLine();
			        		if (read.startsWith("a)")) break;
						}
		        		
	            		((TextView)findViewById(R.id.txtview_pregunta)) .setText(sb.toString());
	            		
	            		// A new record is created for each shown question, so earlier records in
	            		// PreguntasyRpts are not changed.
	            		pregunta = new PreguntaTest();
	            		pregunta.setPregunta(sb.toString());
	            		
	            		if (globalSettingQuestionTalk)
	            		{
		            		String sptQuestion;
		            		
		            		sptQuestion = getString(R.string.dice_preguta) + sb.toString();
		            		
		            		// QUEUE_FLUSH drops anything still queued; the options below use
		            		// QUEUE_ADD so they are spoken after the question.
		            		tts.speak(sptQuestion,TextToSpeech.QUEUE_FLUSH, null);
	            		}
		        		
        				sb = new StringBuilder();
		        		while (true)
						{
		        			if (sb.length()>0)
							{
		        				sb.append( " " + read);
							}
							else
							{
								// The first line of each option drops its 3-character prefix, so
								// "a) Turn left" becomes "Turn left". Continuation lines are
								// appended whole.
								sb.append(read.substring(3));
							}
		        			
		        			read = br.readLine();
			        		if (read.startsWith("b)")) break;
						}
	            		((TextView)findViewById(R.id.txtView_r1_2)) .setText(sb.toString());
		        		pregunta.setAlternativa1(sb.toString());
	            		
	            		if (globalSettingQuestionTalk && globalSettingQuestionOptionsTalk)
		            	{
			            	String sptOption;
				            	             	
	            			// Options are only spoken when question speech is also on.
	            			sptOption = getString(R.string.dice_opcion) + "A.. " + sb.toString();
				            		
				            tts.speak(sptOption,TextToSpeech.QUEUE_ADD, null);
		        		}
	            		
		        		sb = new StringBuilder();
		        		while (true)
						{
		        			if (sb.length()>0)
							{
		        				sb.append( " " + read);
							}
							else
							{
								sb.append(read.substring(3));
							}
		        			
		        			read = br.readLine();
			        		if (read.startsWith("c)")) break;
						}
	            		((TextView)findViewById(R.id.txtView_r2_2)) .setText(sb.toString());
		        		pregunta.setAlternativa2(sb.toString());
	            		
	            		if (globalSettingQuestionTalk && globalSettingQuestionOptionsTalk)
		            	{
			            	String sptOption;
				            	             	
	            			sptOption = getString(R.string.dice_opcion) + "B.. " + sb.toString();
				            		
				            tts.speak(sptOption,TextToSpeech.QUEUE_ADD, null);
		        		}
	            		
	            		sb = new StringBuilder();
		        		while (true)
						{
		        			if (sb.length()>0)
							{
		        				sb.append( " " + read);
							}
							else
							{
								sb.append(read.substring(3));
							}
		        			
		        			read = br.readLine();
			        		// Option C ends at the answer line, so exactly three options are shown
			        		// and row 4 stays empty.
			        		if (read.startsWith("Resp.")) break;
						}

	            		((TextView)findViewById(R.id.txtView_r3_2)) .setText(sb.toString());
		            	pregunta.setAlternativa3(sb.toString());
		            	
	            		if (globalSettingQuestionTalk && globalSettingQuestionOptionsTalk)
		            	{
			            	String sptOption;
				            	             	
	            			sptOption = getString(R.string.dice_opcion) + "C.. " + sb.toString();
				            		
				            tts.speak(sptOption,TextToSpeech.QUEUE_ADD, null);
		        		}
	            		
	            		((TextView)findViewById(R.id.txtview_Resp)) .setTag(read);

	            		// Set Pregunta
	            		read = read.trim();
	                	// The correct option is marked OK on the record in advance, using the same
	                	// character-5..6 rule as the answer taps.
	                	if ((read.substring(5, 7).trim().toUpperCase(Locale.US)).equals("A"))
	                	{
	                		pregunta.setRespuesta1("OK");
	                	}
	                	else if ((read.substring(5, 7).trim().toUpperCase(Locale.US)).equals("B"))
	                	{
	                		pregunta.setRespuesta2("OK");
	                	}
	                	else if ((read.substring(5, 7).trim().toUpperCase(Locale.US)).equals("C"))
	                	{
	                		pregunta.setRespuesta3("OK");
	                	}
	                	
	            		// Stops scanning once the question is built; later lines are never read.
	            		break;
		        	}
					
					// Advances the outer scan when the current line is not the requested header.
					read = br.readLine();
				}
				// Closing the reader also closes the resource stream beneath it.
				br.close();
			} 
	    	catch (IOException e) 
	    	{
				// On a read error the stack trace is printed, and the screen keeps the cleared
				// labels and "A."/"B."/"C." letters set above.
				e.printStackTrace();
			}
        }
	}
	
	/**
	 * Used on single characters of a line: a digit gives true, and any other character, including
	 * a lone "+" or "-", makes parseInt throw and gives false.
	 */
	public boolean IsNumeric(String num)
	{
		boolean isnumber;
		
		try
		{
			Integer.parseInt(num);
			isnumber = true;
		}
		catch (NumberFormatException er)
		{
			isnumber = false;	
		}
		
		return isnumber;
	}
	
	
	 @Override
	 public void onBackPressed() 
	 {
		// Let's kill this activity and go back
		 this.finish();
		 
		 // Calls the overridden finish() first, so hidden questions are saved and the result is
		 // set before the back navigation completes.
		 super.onBackPressed();
	 }
	 
	 @Override
	 protected void onPause() 
	 {
	 	// Speech is stopped whenever the screen loses the foreground, but the engine is kept.
	 	if(tts != null) 
	 	{
	 		tts.stop(); // Let's stop listening to previous question!
	 	}
	 	
	 	super.onPause();
	 }

	 @Override
	 protected void onStop() 
	 {
	 	// The speech engine and the timer are released only when the activity is really finishing,
	 	// so a temporary stop can resume with both intact.
	 	if (isFinishing())
	 	{
	 		if(tts != null) 
	 		{
	 			tts.shutdown(); // Let's stop using the object TTS!
	 		}
	 		
	 		if (timeTest != null)
	 		{
	 			timeTest.Stop();
	 			timeTest.finish();
	 		}
	 	}
	 	
	 	super.onStop();
	}
	 
	 public void finish()
	 {
		 if (boQuestionExcluded)
		 {
             // Saves the full hidden list under "QuestionHiden"; commit writes synchronously, so
             // the data is stored before the activity closes.
             SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	    	 
	    	 SharedPreferences.Editor Editor = shared.edit();
	    	 
	    	 //Guardando el registro seleccionado
	    	 Editor.putString("QuestionHiden", globalSettingQuestionHiden);
	    	 // Confirmacion de los cambios
	    	 Editor.commit();
			 
			// Set result before ending the activity!
			Intent intent = new Intent();
			
			// The result carries only the numbers hidden in this run. It is set before
			// super.finish() so the caller receives it.
			intent.putExtra("QuestionHiden",gQuestionNumberCollector);
			setResult(RESULT_OK, intent);
		 }
		 
		 super.finish();
	 }
}
