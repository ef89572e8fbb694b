/*
 * Builds a read-only summary table from a list of PreguntaTest objects passed in the launching
 * Intent under the key "globalAllQuestionsAsk". onCreate walks the list in order and appends rows
 * to mainTableLayout for each entry: one row with the question text, then three rows that each
 * pair a drawable image with an alternative's text and the matching getRespuestaN string, then one
 * separator row. The private Create helpers each build a single view with table-row layout params,
 * and AddToTable attaches a finished row. Views are created fresh for every entry and share
 * nothing beyond the activity context.
 */
package com.quanenex.test.de.manejo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView.ScaleType;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

public class Resume extends Activity {
	
	/**
	 * Set once in onCreate from the Intent extra and read only by that method's loop.
	 */
	private ArrayList<PreguntaTest> globalAllQuestionsAsk = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resume);
        // The cast is unchecked, so the element type depends on what the sender stored under this
        // key.
        globalAllQuestionsAsk = (ArrayList<PreguntaTest>)getIntent().getSerializableExtra("globalAllQuestionsAsk");
        TableLayout mainTable = (TableLayout)findViewById(R.id.mainTableLayout);
        for(PreguntaTest objPT : globalAllQuestionsAsk){
        	TableRow xtr = CreateTableRow();
        	TextView tw = CreateTxtViewQuestion(objPT.getPregunta());
        	xtr.addView(tw);
        	AddToTable(mainTable, xtr);
        	
        	TableRow xtr1 = CreateTableRow();
        	ImageButton imgbtn1 = CreateOptImgBtn(R.drawable.botona);
        	xtr1.addView(imgbtn1);
            TextView txtv1 = CreateTxtRpt(objPT.getAlternativa1()); 
            xtr1.addView(txtv1);
            TextView txtvu1 = CreateTxtRptUser(objPT.getRespuesta1());
            // The comparison ignores case, so "x" and "X" both turn the text red; any other value,
            // including an empty string, turns it blue.
            if(objPT.getRespuesta1().equalsIgnoreCase("X")) {
             	txtvu1.setTextColor(Color.RED);
            } else {
            	txtvu1.setTextColor(Color.BLUE);
            }
            xtr1.addView(txtvu1);
            AddToTable(mainTable, xtr1);
            
            TableRow xtr2 = CreateTableRow();
            ImageButton imgbtn2 = CreateOptImgBtn(R.drawable.botonb);
        	xtr2.addView(imgbtn2);
            
            TextView txtv2 = CreateTxtRpt(objPT.getAlternativa2()); 
            xtr2.addView(txtv2);
            TextView txtvu2 = CreateTxtRptUser(objPT.getRespuesta2());
            if(objPT.getRespuesta2().equalsIgnoreCase("X")) {
             	txtvu2.setTextColor(Color.RED);
            } else {
            	txtvu2.setTextColor(Color.BLUE);
            }
            xtr2.addView(txtvu2);
            AddToTable(mainTable, xtr2);
            
            TableRow xtr3 = CreateTableRow();
            ImageButton imgbtn3 = CreateOptImgBtn(R.drawable.botonc);
        	xtr3.addView(imgbtn3);
            
            TextView txtv3 = CreateTxtRpt(objPT.getAlternativa3());
            xtr3.addView(txtv3);
            TextView txtvu3 = CreateTxtRptUser(objPT.getRespuesta3());
            if(objPT.getRespuesta3().equalsIgnoreCase("X")) {
             	txtvu3.setTextColor(Color.RED);
            } else {
            	txtvu3.setTextColor(Color.BLUE);
            }
            xtr3.addView(txtvu3);
            AddToTable(mainTable, xtr3);
            
            TableRow xtr4 = CreateTableRow(); 
            // The separator row closes each entry, so every entry takes five table rows; three
            // entries give fifteen rows.
            ImageButton imgbtn4 = CreateSepImgBtn();
            xtr4.addView(imgbtn4);
            AddToTable(mainTable, xtr4);
        }
    }
    
    private TableRow CreateTableRow() {
    	
    	TableRow xTR = new TableRow(this);
        TableRow.LayoutParams params = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        xTR.setLayoutParams(params);
        xTR.setGravity(Gravity.TOP);

        return xTR;
    }
    
    private TextView CreateTxtViewQuestion(String pText){
    	TextView xTW = new TextView(this);
        // The row holds only this view, so the question text alone sets that row's width.
        TableRow.LayoutParams params = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT);
        xTW.setLayoutParams(params);
        xTW.setText(pText);
        xTW.setTextAppearance(this, R.style.ResumeQuestion);
        
        return xTW;
    }
    
    private void AddToTable(TableLayout pTable, TableRow pRow){
    	TableLayout.LayoutParams params = new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
    	pTable.addView(pRow,params);
    }
    
    private ImageButton CreateOptImgBtn(int pResId){
    	ImageButton xIB = new ImageButton(this);
        // Width 0 with weight 1 gives the button a share of the row width. With the alternative
        // text at weight 10 and the response at weight 1, the button gets 1/12 of the row. Its
        // height is a fixed 30 pixels.
        TableRow.LayoutParams params = new TableRow.LayoutParams(0,30,1);
        params.gravity = Gravity.TOP;
        params.setMargins(5, 0, 5, 0);
        xIB.setLayoutParams(params);
        xIB.setImageResource(pResId);
        // Resource id 0 removes the default button background, so only the image is drawn.
        xIB.setBackgroundResource(0);
        xIB.setScaleType(ScaleType.CENTER_CROP);
        
        return xIB;
    }
    
    private TextView CreateTxtRpt(String pText) {
    	TextView xTW = new TextView(this);
        // Weight 10 out of a total of 12 in an option row gives the alternative text about 10/12
        // of the width.
        TableRow.LayoutParams params = new TableRow.LayoutParams(0,LayoutParams.WRAP_CONTENT,10);
        xTW.setLayoutParams(params);
        xTW.setText(pText);
        xTW.setTextAppearance(this, R.style.ResumeOption);
        return xTW;
    }

    private TextView CreateTxtRptUser(String pText) {
    	TextView xTW = new TextView(this);
        // Weight 1 makes the response column as narrow as the image column, each 1/12 of the row.
        TableRow.LayoutParams params = new TableRow.LayoutParams(0,LayoutParams.WRAP_CONTENT,1);
        xTW.setLayoutParams(params);
        xTW.setText(pText);
        xTW.setTextAppearance(this, R.style.ResumeOption);
        return xTW;
    }
    
    private ImageButton CreateSepImgBtn(){
    	ImageButton xIB = new ImageButton(this);
        // A fixed height of 5 pixels, combined with FIT_XY, stretches the separator image into a
        // thin strip.
        TableRow.LayoutParams params = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,5);
        xIB.setLayoutParams(params);
        xIB.setImageResource(R.drawable.separador);
        xIB.setBackgroundResource(0);
        xIB.setScaleType(ScaleType.FIT_XY);
        xIB.setPadding(1, 1, 1, 1);
        return xIB;
    }
}
