package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.oblavia.fleetroot.R;

import java.io.ByteArrayOutputStream;
import java.util.TreeMap;

public class AppUtils {

    public static int cardType = 0;
    public static String readCardType;
    public static byte[] imageBytes;
    public static TreeMap<Integer, String> vehicleTypes = new TreeMap<>();
    public static TreeMap<Integer, String> fuelTypes = new TreeMap<>();
    public static TreeMap<Integer, String> trackerModels = new TreeMap<>();
    public static TreeMap<Integer, String> licensePlans = new TreeMap<>();
    public static TreeMap<Integer, String> vehicleStatuses = new TreeMap<>();
    public static TreeMap<Integer, Integer> statusColors = new TreeMap<>();

    public static TreeMap<Integer, String> getVehicleTypes() {
        if (vehicleTypes.size() == 0) {
            vehicleTypes.put(0, "None");
            vehicleTypes.put(1, "Bus");
            vehicleTypes.put(2, "Car");
            vehicleTypes.put(3, "Truck");
            vehicleTypes.put(4, "Bike");
            vehicleTypes.put(5, "Trailer");
            vehicleTypes.put(6, "Pickup");
            vehicleTypes.put(7, "Equipment");
            vehicleTypes.put(8, "Stationary");
        }
        return vehicleTypes;
    }

    public static void dialPhone(Context context, String number) {
        if (!TextUtils.isEmpty(number)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + number));
            context.startActivity(intent);
        }
    }

    public static void shareText(Context context, String subject, String emails, String note, String share) {
        Intent emailIntent = new Intent();

        String shareBody = share
                .concat(" \n\nNote: " + note);
        emailIntent.setAction(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (emails != null) {
            String[] mailArray = emails.split(":");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, mailArray);
        }
        emailIntent.setType("text/plain");

        context.startActivity(Intent.createChooser(emailIntent, null));
    }

    public static int parseIntSafe(String s) {
        return s != null && s.length() != 0 ? Integer.parseInt(s) : Integer.parseInt(String.valueOf(0));
    }

    public static String formatWholeNumber(final double number) {
        return String.valueOf((int) number);
    }

    public static double parseDoubleSafe(final String s) {
        return s != null && s.length() != 0 ? Double.parseDouble(s) : Double.parseDouble(String.valueOf(0));
    }

    public static int readCardTypeFromButton(final RadioButton radioButton, final boolean resetToZeroOnNoneRadio) {
        if (radioButton != null) {
            if (radioButton.getId() == R.id.rbRFID && radioButton.isChecked())
                cardType = 2;
            else if (radioButton.getId() == R.id.rbIButton && radioButton.isChecked())
                cardType = 1;
            else if (radioButton.getId() == R.id.rbNone && resetToZeroOnNoneRadio)
                cardType = 0;
            return cardType;
        }
        return 0;
    }

    public static boolean isCardTypeChecked(final RadioButton radioButton, final int cardType) {
        return radioButton != null && (radioButton.getId() == R.id.rbRFID && cardType == 2
                || radioButton.getId() == R.id.rbIButton && cardType == 1
                || radioButton.getId() == R.id.rbNone && cardType == 0);
    }

    public static String intToString(final int number) {
        return String.valueOf(number);
    }

    public static String encodeBitmap(final Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, byteArrayOS);
        return Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
    }

    public static String encodeImageView(final ImageView imageView) {
        Bitmap bitmap;
        ByteArrayOutputStream byteArrayOS;
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        byteArrayOS = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, byteArrayOS);
        return Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
    }

    public static Bitmap decodeImage(final String s, final ImageView imageView) {
        if (s != null && imageView != null) {
            imageBytes = Base64.decode(s, Base64.DEFAULT);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        }
        return null;
    }

    public static TreeMap<Integer, String> getTrackerModels() {
        if (trackerModels.size() == 0) {
            trackerModels.put(0, "None");
            trackerModels.put(1, "Ruptela");
            trackerModels.put(2, "Teltonika");
            trackerModels.put(3, "Concox");
            trackerModels.put(4, "GoSafe");
            trackerModels.put(5, "TeltonikaFMB120");
            trackerModels.put(6, "VodofoGT220");
            trackerModels.put(7, "TeltonikaFMB125");
            trackerModels.put(8, "Vodofo");
        }
        return trackerModels;
    }

    public static TreeMap<Integer, String> getLicensePlans() {
        if (licensePlans.size() == 0) {
            licensePlans.put(0, "None");
            licensePlans.put(1, "Lite");
            licensePlans.put(2, "Pro");
            licensePlans.put(3, "SchoolPro");
            licensePlans.put(4, "Premium");
            licensePlans.put(5, "SchoolBasic");
            licensePlans.put(6, "SchoolPremium");
            licensePlans.put(7, "FMSLite");
            licensePlans.put(8, "FMSPro");
            licensePlans.put(9, "FMSPremium");
        }
        return licensePlans;
    }

    public static TreeMap<Integer, String> getFuelTypes() {
        if (fuelTypes.size() == 0) {
            fuelTypes.put(0, "None");
            fuelTypes.put(1, "Petrol");
            fuelTypes.put(2, "Diesel");
            fuelTypes.put(3, "CNG");
        }
        return fuelTypes;
    }

    public static TreeMap<Integer, String> getVehicleStatuses() {
        if (vehicleStatuses.size() == 0) {
            vehicleStatuses.put(0, "Available");
            vehicleStatuses.put(1, "Defleet");
            vehicleStatuses.put(2, "OnService");
            vehicleStatuses.put(3, "OnWorkOrder");
        }
        return vehicleStatuses;
    }

    public static TreeMap<Integer, Integer> getStatusColors(final View vi) {
        if (statusColors.size() == 0) {
            statusColors.put(0, vi.getContext().getResources().getColor(R.color.green));
            statusColors.put(1, vi.getContext().getResources().getColor(R.color.red));
            statusColors.put(2, vi.getContext().getResources().getColor(R.color.toolbar_blue));
            statusColors.put(3, vi.getContext().getResources().getColor(R.color.orange));
        }
        return statusColors;
    }

    public static int getVehicleIcon(final int vehicleType) {
        switch (vehicleType) {
            case 1:
                return R.drawable.ic_bus;
            case 2:
            default:
                return R.drawable.ic_car_1;
            case 3:
                return R.drawable.ic_van_side_view;
            case 4:
                return R.drawable.ic_racing_motorbike;
            case 5:
                return R.drawable.ic_pick_up_truck_side_view;
            case 6:
                return R.drawable.ic_coach_side_view;
            case 7:
                return R.drawable.ic_tractor;
            case 8:
                return R.drawable.ic_user;
        }
    }
}
