/*
 * Adapter that serves four shadow images as draggable cards for one question. The constructor
 * takes the correct shadow as the first array entry, shuffles the array in place and records where
 * that entry landed, so callers compare a chosen position with getCorrectAnswerPosition. getView
 * builds a card per position that shows the shadow image and carries its resource id as the view
 * id.
 */
package com.obdavik.tech.shadow.lib;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.obdavik.tech.general.utils.DisplayService;
import com.obdavik.tech.general.utils.RandomService;
import com.obdavik.tech.utils.CDragableImageView;

public class CShadowQuestion extends BaseAdapter
{
	private Context m_context; 
	private DisplayService m_displayService;
	private Integer[] m_shadowImageThumbIds;
	public RandomService m_randomService;
	private int m_correctAnswerPosition;
	private static int s_numberOfShadowShapes = 4;
	private int m_imageWidth, m_imageHeight;
	
	/**
	 * One card background per position; getView indexes it by position, so it needs as many
	 * entries as getCount returns.
	 */
	private Integer[] s_cards = {R.drawable.card_6, R.drawable.card_6, R.drawable.card_6, R.drawable.card_6};
	
	public CShadowQuestion(Context context, Integer imageThumb, Integer[] shadowImageThumbIds, int imageWidth, int imageHeight)
	{
		m_context = context;
		m_randomService = new RandomService();
		
		// With any count other than four, the constructor stops here, leaving the image array,
		// display service and sizes unset and the correct position at 0.
		if (shadowImageThumbIds.length != s_numberOfShadowShapes)
		{
			Log.i("ShadowQuestion", "Incorrect data passed to constructor: please pass 4 shadow images!");
			return;
		}
		
		Integer correctAnswer = shadowImageThumbIds[0];
		
		// The caller's array is kept and shuffled in place, so the caller sees the new order too.
		m_shadowImageThumbIds = shadowImageThumbIds;
		
		RandomService.shuffle(m_shadowImageThumbIds);
		
		// If the same id appears more than once, the last matching position wins.
		for (int i = 0; i < m_shadowImageThumbIds.length; ++i)
		{
			if (m_shadowImageThumbIds[i] == correctAnswer)
				m_correctAnswerPosition = i;
		}
		
		m_displayService = new DisplayService(m_context);
		
		m_imageWidth = imageWidth;
		m_imageHeight = imageHeight;
	}
	
	@Override
    public int getCount()
	{
		return s_numberOfShadowShapes;
    }

    public Object getItem(int position)
    {
        return m_shadowImageThumbIds[position];
    }

    public long getItemId(int position)
    {
        // The item id is the drawable resource id, the same value that getView sets as the view
        // id.
        return m_shadowImageThumbIds[position];
    }
    
    public int getImageWidth()
    {    	
    	return m_imageWidth;
    }
    
    public int getImageHeight()
    {
    	return m_imageHeight;
    }
    
    // Create a new ImageView for each item referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent)
    {	
    	int width = getImageWidth();
    	int height = getImageHeight();    	
    	// Padding is 7 percent of the width on every side, e.g. 14 px for a 200 px card, so the
    	// card background frames the shadow.
    	int widthMargin = width * 7 / 100;
    	
    	// A new view is built on every call; convertView is not reused.
    	CDragableImageView imageView = new CDragableImageView(m_context);
        
        imageView.setLayoutParams(new AbsListView.LayoutParams(width, height));        
        imageView.setPadding(widthMargin, widthMargin, widthMargin, widthMargin);
        
        imageView.setBackgroundResource(s_cards[position]);
        imageView.setImageResource(m_shadowImageThumbIds[position]);
        imageView.setId(m_shadowImageThumbIds[position]);
        imageView.setAlpha(1.0f);
        
        imageView.m_acceptDrop = true;
        
        return imageView;
    }        

	public int getCorrectAnswerPosition()
	{
		return m_correctAnswerPosition;
	}
}
