/*
 * Placeholder that inflates layout_error into itself, shows a tip text and reports taps together
 * with its current State. setState picks the tip string for RETRY, LOGIN or any other state and
 * records the state. onClick then passes that state to the caller's listener, so one tap handler
 * can act on the state. A new instance starts in RETRY.
 */
package com.pelretia.cbmall.widget;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelretia.cbmall.R;

public class ErrorLayout extends RelativeLayout implements View.OnClickListener {

    private OnClickListener mOnClickListener;
    private TextView tips;
    private State state;

    public ErrorLayout(Context context){
        this(context, null);
    }

    public ErrorLayout(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public ErrorLayout(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        View root = View.inflate(context, R.layout.layout_error, this);
        tips = (TextView)root.findViewById(R.id.tips);
        // this is a View.OnClickListener, so the call resolves to View's setOnClickListener and
        // routes taps to onClick; the overload below only stores the caller's listener.
        setOnClickListener(this);
        setState(State.RETRY);
    }

    /**
     * Changes only the shown text; the recorded state and what taps report stay the same.
     */
    public void setTips(String state){
        tips.setText(state);
    }

    public void setTips(@StringRes int state){
        tips.setText(state);
    }

    @Override
    public void onClick(View v) {
        if (mOnClickListener!=null){
            mOnClickListener.onClick(v,state);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.mOnClickListener= onClickListener;
    }

    public void setState(State state){
        switch (state){
            case RETRY:
                setTips(R.string.tips_no_data_enable_click);
                break;
            case LOGIN:
                setTips(R.string.tips_request_login);
                break;
            // Reached by ERROR.
            default:
                setTips(R.string.tips_error);
                break;
        }
        // Recorded after the text is set, so getState and onClick report the latest state.
        this.state = state;
    }
    public interface OnClickListener{
        void onClick(View v,State state);
    }

    public enum State{
        RETRY, LOGIN, ERROR;
    }

    public State getState(){
        return state;
    }
}
