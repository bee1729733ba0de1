/*
 * Builds and shows styled AlertDialogs from custom layouts for connection failures, call
 * confirmation, warnings and room details. Each public method inflates its layout, fills its text
 * views and gives the window and buttons rounded drawables from the private helpers. It then
 * creates and shows the dialog and wires buttons that dismiss it, in some cases also starting
 * another activity. One lazily created instance is handed out by getInstance; it keeps no other
 * state, so every dialog is built fresh per call.
 */
package tr.com.cyriro.onlinedoctor.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

import tr.com.cyriro.onlinedoctor.MultipleVideoActivity;
import tr.com.cyriro.onlinedoctor.R;
import tr.com.cyriro.onlinedoctor.dao.CallingHistoryEntity;
import tr.com.cyriro.onlinedoctor.ui.login.LoginActivity;

public class ShowPopUp {

    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    private static ShowPopUp showPopUp;

    public static ShowPopUp getInstance() {
        if (showPopUp == null) {
            showPopUp = new ShowPopUp();
        }

        return showPopUp;
    }

    /**
     * Shows a non-cancelable failure message; both buttons only dismiss, and the retry button is
     * hidden when the context is LoginActivity.
     */
    public void failurePopUp(Context context, String failureMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_room_connection_failure, null);
        Button btnExit = view.findViewById(R.id.btnExit);
        Button btnTryAgain = view.findViewById(R.id.btnTryAgain);
        TextView tvWarnMessage = view.findViewById(R.id.tvWarnMeessage);

        if (context instanceof LoginActivity) {
            btnTryAgain.setVisibility(View.GONE);
        }

        tvWarnMessage.setText(failureMessage);


        // Insetting the rounded background by 40 pixels on each side leaves a margin around the
        // dialog content so the rounded corners show.
        InsetDrawable newDrawable = new InsetDrawable(gdDialog(), 40);

        btnExit.setBackground(gdExitButton());
        btnTryAgain.setBackground(gdContinueButton());

        builder.setCancelable(false);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // requireNonNull throws NullPointerException right here if the dialog has no window,
        // rather than failing inside setBackgroundDrawable.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(newDrawable);
        dialog.show();

        btnTryAgain.setOnClickListener(view1 -> dialog.dismiss());
        btnExit.setOnClickListener(view12 -> dialog.dismiss());
    }

    /**
     * Asks the user to confirm starting a call; customerName and roomName only appear in the
     * prompt and are not passed to the started activity.
     */
    public void showConnectionRoomDialog(Context context, String customerName, String roomName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_calling_confirm, null);
        Button btnExit = view.findViewById(R.id.btnExit);
        Button btnContinue = view.findViewById(R.id.btnContinue);
        TextView tvTitle = view.findViewById(R.id.tvTitle);

        // Joins the customer name and room name into a Turkish confirmation question.
        tvTitle.setText(new StringBuilder()
                .append(customerName)
                .append(" aracı için ")
                .append(roomName)
                .append(" odasında görüşme başlatılacaktır. Devam etmek istiyor musunuz ?")
        );
        InsetDrawable newDrawable = new InsetDrawable(gdDialog(), 40);

        btnExit.setBackground(gdExitButton());
        btnContinue.setBackground(gdContinueButton());


        builder.setView(view);
        AlertDialog dialog = builder.create();
        // Set before show() so the animation style is already in the window attributes when the
        // dialog window is added.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(newDrawable);
        dialog.show();

        // Continue dismisses first, then starts MultipleVideoActivity with a plain intent carrying
        // no extras.
        btnContinue.setOnClickListener(view1 -> {
            dialog.dismiss();
            context.startActivity(new Intent(context, MultipleVideoActivity.class));
        });

        btnExit.setOnClickListener(view12 -> dialog.dismiss());
    }

    /**
     * Shows a cancelable warning; Continue always dismisses, and only when the context is
     * LoginActivity does it also open this app's system settings page.
     */
    public void showAlertPopup(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.warning_popup, null);
        Button btnExit = view.findViewById(R.id.btnExit);
        Button btnContinue = view.findViewById(R.id.btnContinue);
        TextView tvMessage = view.findViewById(R.id.tvMessage);

        tvMessage.setText(message);

        InsetDrawable newDrawable = new InsetDrawable(gdDialog(), 40);

        btnExit.setBackground(gdExitButton());
        btnContinue.setBackground(gdContinueButton());

        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(newDrawable);
        dialog.show();

        btnContinue.setOnClickListener(view1 -> {
            dialog.dismiss();

            if(context instanceof LoginActivity) {
                // The package: URI built from the app's own package name makes the system open
                // this app's details page.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // setFlags replaces any earlier flags; NEW_TASK starts the settings screen in its
                // own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        btnExit.setOnClickListener(view12 -> dialog.dismiss());
    }

    /**
     * Shows a non-cancelable summary of the current call, read from the shared
     * CallingHistoryEntity instance; OK only dismisses.
     */
    public void showRoomInfo(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_show_room_info, null);
        Button btnOk = view.findViewById(R.id.btnOk);
        TextView tvRoomName = view.findViewById(R.id.tvRoomName);
        TextView tvCustomerName = view.findViewById(R.id.tvCustomerName);
        TextView tvRoomId = view.findViewById(R.id.tvRoomId);

        CallingHistoryEntity callingHistoryEntity = CallingHistoryEntity.getInstance();

        tvRoomName.setText(callingHistoryEntity.getRoomName());
        tvCustomerName.setText(callingHistoryEntity.getCustomerName());
        // String.valueOf turns the room id into text, so setText receives a CharSequence rather
        // than a numeric argument.
        tvRoomId.setText(String.valueOf(callingHistoryEntity.getRoomId()));

        InsetDrawable newDrawable = new InsetDrawable(gdDialog(), 40);

        btnOk.setBackground(gdContinueButton());

        builder.setCancelable(false);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(newDrawable);
        dialog.show();

        btnOk.setOnClickListener(view1 -> dialog.dismiss());
    }

    /**
     * Dialog background: a rounded rectangle with 50-pixel corners and a fixed fill color, with a
     * new drawable built on each call.
     */
    private GradientDrawable gdDialog() {
        GradientDrawable gdDialog = new GradientDrawable();
        gdDialog.setCornerRadius(50);
        gdDialog.setShape(GradientDrawable.RECTANGLE);
        gdDialog.setColor(Color.parseColor("#dcdde1"));
        return gdDialog;
    }

    /**
     * Exit-button background; it returns a new instance on each call, so no two views share one
     * drawable's state.
     */
    private GradientDrawable gdExitButton() {
        GradientDrawable button = new GradientDrawable();
        button.setCornerRadius(50);
        button.setColor(Color.parseColor("#c0392b"));
        return button;
    }

    /**
     * Continue and OK button background, built the same way as the exit drawable but with a
     * different fill color.
     */
    private GradientDrawable gdContinueButton() {
        GradientDrawable button = new GradientDrawable();
        button.setCornerRadius(50);
        button.setColor(Color.parseColor("#2ecc71"));
        return button;
    }
}
