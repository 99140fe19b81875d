/*
 * Builds the Bluetooth phone card: a dial pad, a number display, and a contact list with "all" and
 * "recent" tabs, shown only while Bluetooth is reported connected. Key taps build up
 * curCallNumber, which the call button hands to the phone manager singleton and then clears. The
 * same singleton gets this view as its IBtPhoneInfoCallback. Its contact and history callbacks
 * fill the loadContacts and historyContacts caches. allContacts is the adapter's list and is
 * refilled from whichever cache matches the visible tab marker. Only the two loading callbacks do
 * any work; the call-state callbacks have empty bodies.
 */
package com.android.auto.autohome.smallWindow;

import android.content.Context;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.auto.autohome.CustomLauncher;
import com.android.auto.autohome.adapters.ContactItemAdapter;
import com.android.auto.autohome.bluetooth.IBtPhoneInfoCallback;
import com.android.auto.autohome.bluetooth.XinlianBtPhoneManager;
import com.android.auto.autohome.utils.ClickHelper;
import com.android.auto.autohome.utils.Function;
import com.android.launcher3.R;
import com.qf.bluetoothsdk.pojo.ContactItem;

import java.util.ArrayList;
import java.util.List;

public class SmallWindowBt extends LinearLayout implements View.OnClickListener, IBtPhoneInfoCallback {
    /**
     * Twelve pad key ids in an order where each digit key's index equals its digit; the pound and
     * asterisk keys sit at indexes 10 and 11 and are handled separately in onClick.
     */
    private int[] numberId = new int[]{R.id.btn_call_zero, R.id.btn_call_one, R.id.btn_call_two, R.id.btn_call_three,
            R.id.btn_call_four, R.id.btn_call_five, R.id.btn_call_six, R.id.btn_call_seven, R.id.btn_call_eight,
            R.id.btn_call_nine, R.id.btn_call_pound, R.id.btn_call_asterisk};
    /**
     * Same ids as numberId, kept as a list so onClick can use indexOf to turn a clicked id into
     * its digit.
     */
    private ArrayList<Integer> numbersList = new ArrayList<>();
    private CustomLauncher mCustomLauncher;
    private TextView tv_telphone_number;
    /**
     * Number being typed; every path assigns a string, so it is never null, and each change is
     * copied into tv_telphone_number.
     */
    private String curCallNumber = "";
    private View not_connect_tip;
    private View contacts_main;
    RecyclerView recyclerView;
    ContactItemAdapter adapter;
    View empty_main;
    /**
     * Backing list given to the adapter; it is cleared and refilled in place rather than replaced,
     * so notifyDataSetChanged picks up the new items.
     */
    private ArrayList<ContactItem> allContacts = new ArrayList<>();
    /**
     * Last full contact list from onLoadContact, kept so that switching back to the all tab needs
     * no new request.
     */
    private ArrayList<ContactItem> loadContacts = new ArrayList<>();
    /**
     * Last call-history list from onLoadHistoryContact, shown by the recent tab.
     */
    private ArrayList<ContactItem> historyContacts = new ArrayList<>();
    /**
     * The visibility of select_all and select_recent serves as the tab state; the load callbacks
     * read it to decide whether to replace the shown list.
     */
    View select_all;
    View select_recent;
    /**
     * Gates the history request in onShow through canClick.
     */
    ClickHelper clickHelper = new ClickHelper(800);

    public SmallWindowBt(Context context) {
        this(context, null);
    }

    public SmallWindowBt(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without a root, so the layout params are set by hand.
        View view = View.inflate(context, R.layout.layout_extra_content_bt, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        initView(view);
        initReceiver(context);
        addView(view);
    }

    private void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_main);
        empty_main = view.findViewById(R.id.empty_main);
        view.findViewById(R.id.maximize).setOnClickListener(this);
        tv_telphone_number = (TextView) view.findViewById(R.id.tv_telphone_number);
        view.findViewById(R.id.btn_dial_delete).setOnClickListener(this);
        view.findViewById(R.id.btn_dial_delete).setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                curCallNumber = "";
                tv_telphone_number.setText(curCallNumber);
                return false;
            }
        });//长按清空号码
        not_connect_tip = view.findViewById(R.id.not_connect_tip);
        contacts_main = view.findViewById(R.id.contacts_main);
        numbersList.clear();
        for (int i = 0; i < numberId.length; i++) {
            view.findViewById(numberId[i]).setOnClickListener(this);
            numbersList.add(numberId[i]); //按键id的下标即对应的数字
        }
        view.findViewById(R.id.toCall).setOnClickListener(this);
        view.findViewById(R.id.click_connect).setOnClickListener(this);
        view.findViewById(R.id.all_contacts).setOnClickListener(this);
        view.findViewById(R.id.recent_contacts).setOnClickListener(this);
        select_all = view.findViewById(R.id.all_contacts_s);
        select_recent = view.findViewById(R.id.recent_contacts_s);

        // The starting connection state comes from a system property, and it is treated as
        // disconnected when the property is unset.
        boolean blueStatus = SystemProperties.getBoolean("sys.qf.bt.is.connect", false);
        setState(blueStatus);

        LinearLayoutManager layoutmanager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        adapter = new ContactItemAdapter(getContext(), allContacts);
        adapter.setOnItemClickListener(new ContactItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String number) {
                // Tapping a contact replaces the typed number rather than appending to it.
                curCallNumber = number;
                tv_telphone_number.setText(curCallNumber);
            }
        });
        recyclerView.setLayoutManager(layoutmanager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);

        //初始化
        XinlianBtPhoneManager.getInstance().intXLBtPhoneManger(getContext(), this);

        // Chooses between the empty placeholder and the list by the size of allContacts; the same
        // check is repeated wherever the list changes.
        if (allContacts.size() == 0) {
            empty_main.setVisibility(VISIBLE);
            recyclerView.setVisibility(GONE);
        } else {
            empty_main.setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);
        }

        // Hiding the recent marker makes the all tab the active one, so history callbacks only
        // fill the cache until the user picks recent.
        select_recent.setVisibility(GONE);

    }

    /**
     * When connected, shows the contact area and asks the manager to resend its last state. When
     * disconnected, shows the connect tip and forces the placeholder whatever contacts are cached.
     */
    public void setState(boolean blueConnected) {
        if (blueConnected) {
            not_connect_tip.setVisibility(View.GONE);
            contacts_main.setVisibility(View.VISIBLE);
            if (allContacts.size() == 0) {
                empty_main.setVisibility(VISIBLE);
                recyclerView.setVisibility(GONE);
            } else {
                empty_main.setVisibility(GONE);
                recyclerView.setVisibility(VISIBLE);
            }
            XinlianBtPhoneManager.getInstance().requestLastAllState(); //重新发送状态
        } else {
            not_connect_tip.setVisibility(View.VISIBLE);
            contacts_main.setVisibility(View.GONE);
            empty_main.setVisibility(VISIBLE);
            recyclerView.setVisibility(GONE);
        }
    }

    /**
     * Asks for fresh call history each time the card is shown, unless clickHelper refuses the
     * call.
     */
    public void onShow() {
        if (clickHelper.canClick()) {
            XinlianBtPhoneManager.getInstance().requestHistoryCall();
        }
    }

    public void updateDayMode() {
    }

    public void attachCustomLauncher(CustomLauncher cl) {
        mCustomLauncher = cl;
    }

    @Override
    public void onClick(View v) {
        // The connect link and maximize both open the full Bluetooth app: through the launcher
        // when one is attached, and through Function otherwise.
        switch (v.getId()) {
            case R.id.click_connect:
            case R.id.maximize:
                if (mCustomLauncher != null) {
                    mCustomLauncher.runApp("com.qf.bluetooth");
                } else {
                    Function.onBTExt(getContext());
                }
                break;
            case R.id.btn_dial_delete:
                // Removes one character from the end, so "123" becomes "12"; an empty number stays
                // empty.
                if (curCallNumber.length() > 0) {
                    curCallNumber = curCallNumber.substring(0, curCallNumber.length() - 1);
                }
                tv_telphone_number.setText(curCallNumber);
                break;
            case R.id.toCall:
                // An empty number is ignored. After dialing, both the number and its display are
                // cleared.
                if (!TextUtils.isEmpty(curCallNumber)) {
                    XinlianBtPhoneManager.getInstance().dialing("", curCallNumber);
                    curCallNumber = "";
                    tv_telphone_number.setText("");
                }
                break;
            case R.id.all_contacts:
                select_all.setVisibility(View.VISIBLE);
                select_recent.setVisibility(View.GONE);
                // Switching tabs copies the matching cache into the adapter list, so each tab
                // shows the last data received without a new request.
                allContacts.clear();
                allContacts.addAll(loadContacts);
                adapter.notifyDataSetChanged();
                if (allContacts.size() == 0) {
                    empty_main.setVisibility(VISIBLE);
                    recyclerView.setVisibility(GONE);
                } else {
                    empty_main.setVisibility(GONE);
                    recyclerView.setVisibility(VISIBLE);
                }
                break;
            case R.id.recent_contacts:
                select_all.setVisibility(View.GONE);
                select_recent.setVisibility(View.VISIBLE);
                allContacts.clear();
                allContacts.addAll(historyContacts);
                adapter.notifyDataSetChanged();
                if (allContacts.size() == 0) {
                    empty_main.setVisibility(VISIBLE);
                    recyclerView.setVisibility(GONE);
                } else {
                    empty_main.setVisibility(GONE);
                    recyclerView.setVisibility(VISIBLE);
                }
                break;
        }

        // Runs after the switch for every click, and ids not in numbersList give -1 and are
        // skipped. For example, btn_call_seven is at index 7, so "12" becomes "127". Pound and
        // asterisk are checked first because their indexes, 10 and 11, are not digits.
        int numberindex = numbersList.indexOf(v.getId());
        if (numberindex >= 0) {
            if (v.getId() == R.id.btn_call_pound) {
                curCallNumber = curCallNumber + "#";
            } else if (v.getId() == R.id.btn_call_asterisk) {
                curCallNumber = curCallNumber + "*";
            } else {
                curCallNumber = curCallNumber + String.valueOf(numberindex);
            }
            tv_telphone_number.setText(curCallNumber);
        }
    }

    //蓝牙监听
    private void initReceiver(Context context){

    }

    @Override
    public void onCallFail(String name, String number) {

    }

    @Override
    public void onCallCancel() {

    }

    @Override
    public void onIncomingCall(String name, String number) {

    }

    @Override
    public void onOutCallIng(String name, String number) {

    }

    @Override
    public void onCallConnecting() {

    }

    @Override
    public void onHandUp() {

    }

    @Override
    public void onLoadContact(List<ContactItem> list) {
        // Posted on the view so list and adapter changes run on the UI thread, once it is
        // attached. The contacts are always cached, but the shown list is only replaced when the
        // "all" tab is active.
        post(new Runnable() {
            @Override
            public void run() {
                loadContacts.clear();
                loadContacts.addAll(list);
                if (select_all.getVisibility() == View.VISIBLE) {
                    allContacts.clear();
                    allContacts.addAll(list);
                    adapter.notifyDataSetChanged();
                    if (allContacts.size() == 0) {
                        empty_main.setVisibility(VISIBLE);
                        recyclerView.setVisibility(GONE);
                    } else {
                        empty_main.setVisibility(GONE);
                        recyclerView.setVisibility(VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onLoadHistoryContact(List<ContactItem> list) {
        Log.d("BtPhone", "onLoadHistoryContact1--- " + list.size());
        // Follows the same flow as onLoadContact, but for call history and the recent tab.
        post(new Runnable() {
            @Override
            public void run() {
                historyContacts.clear();
                historyContacts.addAll(list);
                Log.d("BtPhone", "onLoadHistoryContact2 " + list.size());
                if (select_recent.getVisibility() == View.VISIBLE) {
                    allContacts.clear();
                    allContacts.addAll(list);
                    adapter.notifyDataSetChanged();
                    if (allContacts.size() == 0) {
                        empty_main.setVisibility(VISIBLE);
                        recyclerView.setVisibility(GONE);
                    } else {
                        empty_main.setVisibility(GONE);
                        recyclerView.setVisibility(VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onBluetoothStateChange(boolean isOn) {

    }
}
