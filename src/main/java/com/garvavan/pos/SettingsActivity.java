/*
 * Settings screen that edits the POS shell's server URL and display options, and hands the choices
 * back to the launching activity as a result Intent instead of saving them itself. onCreate wires
 * the buttons, and onResume refills the URL and checkboxes from AppSettings. close,
 * closeAndOpenExternal, cancel and the crash button each set a result code and finish. A promo
 * video picked through the system content picker is checked in onActivityResult and held in
 * promoVideoUri until a closing call passes it on. Device-specific controls appear only on some
 * Sunmi and HP models, and two of them write straight to SettingsPref.
 */
package com.garvavan.pos;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garvavan.antroshell.hp.HpManager;
import com.garvavan.antroshell.printer.SunmiManager;
import com.garvavan.antroshell.printer.SunmiManager.SunmiModel;
import com.garvavan.antroshell.sunmi.SunmiCustomerDisplay;

import java.io.IOException;

/*
 *  Settings activity presented to change server URL and other
 *  properties as required.
 */
public class SettingsActivity extends Activity {
	/**
	 * Extra key for the chosen promo video URI string; it is added to the result only when a
	 * usable video was picked.
	 */
	public static final String PROMO_VIDEO_KEY = "promo_video_key";
	/**
	 * Request code for the video picker; onActivityResult ignores results with any other code.
	 */
	public static final int PROMO_VIDEO_REQUEST_CODE = 19;
	public static final int INSTALL_KEYSTORE_CODE = 333;
	/**
	 * Result code returned by the test-crash button with an empty Intent; what happens next is up
	 * to the launching activity.
	 */
	public static final int CRASH_RESULT_CODE = 777;

	private static final String TAG = "SettingsActivity";

	EditText txtServerUrl;
	EditText txtVersion;

	CheckBox chkHttps;
	CheckBox chkShowAddressBar;
	CheckBox chkKeepReceipts;

	/**
	 * Content URI string of the picked promo video. It stays null until a readable video is
	 * chosen, and it is reset to null if a later pick cannot be opened.
	 */
	String promoVideoUri;

	/**
	 * Binds views and click handlers. The preset and apply buttons only rewrite the URL text
	 * field; nothing leaves this screen until Save or Open External returns it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_settings);

		txtServerUrl = (EditText) findViewById(R.id.serverUrl);
		txtVersion = (EditText) findViewById(R.id.txtVersion);

		Button btnTestCrash = (Button) findViewById(R.id.btnTestCrash);
		Button btnCancel = (Button) findViewById(R.id.btnCancel);
		Button btnSave = (Button) findViewById(R.id.btnSave);
		Button btnApply = (Button) findViewById(R.id.btnApply);
		Button btnOpenExternal = (Button) findViewById(R.id.btnOpenExternal);

		chkShowAddressBar = (CheckBox) findViewById(R.id.chkShowAddressBar);
		chkHttps = (CheckBox) findViewById(R.id.chkHttps);
		chkKeepReceipts = (CheckBox) findViewById(R.id.chkKeepReceipts);

		btnTestCrash.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				final Intent data = new Intent();
				setResult(CRASH_RESULT_CODE, data);
				finish();
			}
		});

		btnCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				cancel();
			}
		});

		btnSave.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				close(txtServerUrl.getText().toString());
			}
		});

		btnOpenExternal.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				closeAndOpenExternal(txtServerUrl.getText().toString());
			}
		});

		btnApply.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// The scheme follows the HTTPS checkbox, and the whole path is replaced by the
				// version field plus a trailing slash, while host, port and query are kept. For
				// example, version 2.1 with HTTPS checked turns an http URL with any path into an
				// https URL whose path is 2.1/.
				Uri serviceUri = Uri.parse(txtServerUrl.getText().toString());
				serviceUri = serviceUri
						.buildUpon()
						.scheme(chkHttps.isChecked() ? "https" : "http")
						.path(txtVersion.getText().toString() + "/")
						.build();

				txtServerUrl.setText(serviceUri.toString());
			}
		});

		final Spinner brandSpinner = (Spinner) findViewById(R.id.brand);
		Button btnProd = (Button) findViewById(R.id.btnProd);
		Button btnPreProd = (Button) findViewById(R.id.btnPreProd);
		Button btnQA = (Button) findViewById(R.id.btnQA);
		Button btnLocal = (Button) findViewById(R.id.btnLocal);

		btnProd.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Each environment preset combines the selected brand text with a fixed
				// environment name. The spinner is filled by addItemsToBrandSpinner later in
				// onCreate, before any click can happen.
				txtServerUrl.setText(AppSettings.resolveUrl(brandSpinner.getSelectedItem().toString(), "PROD"));
			}
		});

		btnPreProd.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				txtServerUrl.setText(AppSettings.resolveUrl(brandSpinner.getSelectedItem().toString(), "PREPROD"));
			}
		});

		btnQA.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				txtServerUrl.setText(AppSettings.resolveUrl(brandSpinner.getSelectedItem().toString(), "QA"));
			}
		});

		btnLocal.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				txtServerUrl.setText(AppSettings.resolveUrl(brandSpinner.getSelectedItem().toString(), "LOCAL"));
			}
		});

		addItemsToBrandSpinner();
		// Each device check either reveals its controls and wires them, or hides them, so every
		// optional control starts in the right state for this terminal.
		setupSunmiAddVideoView();
		setCDWebViewInteractiveModeView();
		setupBarcodeReaderCamera();
	}

	// Build the spinner up using the list of possible brands.
	private void addItemsToBrandSpinner() {
		Spinner spinner = (Spinner) findViewById(R.id.brand);

		// AppSettings.Brands is used directly as the item list, so the entries and their order
		// match that list, and the selected item's text is what resolveUrl receives.
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
				this,
				android.R.layout.simple_spinner_item,
				AppSettings.Brands
		);

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinner.setAdapter(adapter);
	}

	/**
	 * This runs on every resume, including the return from the video picker. Text typed into the
	 * URL field before opening the picker is replaced by the stored URL, and the checkboxes are
	 * reset to their stored values.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		txtServerUrl.setText(AppSettings.getInstance().getAppUrl());
		chkKeepReceipts.setChecked(AppSettings.getInstance().getKeepReceipts());
		chkShowAddressBar.setChecked(AppSettings.getInstance().getShowAddressBar());
	}

	/**
	 * Returns the URL and checkbox states with RESULT_OK, and the caller is responsible for
	 * storing them. The promo video extra is left out when none was picked.
	 */
	public void close(final String url) {
		final boolean showAddressBar = chkShowAddressBar.isChecked();
		final boolean keepReceipts = chkKeepReceipts.isChecked();
		final Intent data = new Intent();

		data.putExtra("url", url);
		data.putExtra("keepReceipts", keepReceipts);
		data.putExtra("showAddressBar", showAddressBar);
		if (!TextUtils.isEmpty(promoVideoUri)) {
			data.putExtra(PROMO_VIDEO_KEY, promoVideoUri);
		}

		setResult(RESULT_OK, data);
		finish();
	}

	public void closeAndOpenExternal(final String url) {
		final boolean showAddressBar = chkShowAddressBar.isChecked();
		final boolean keepReceipts = chkKeepReceipts.isChecked();
		final Intent data = new Intent();
		data.putExtra("url", url);
		// Same payload as close, plus externalView set to true so the caller can tell the two
		// exits apart.
		data.putExtra("externalView", true);
		data.putExtra("keepReceipts", keepReceipts);
		data.putExtra("showAddressBar", showAddressBar);
		if (!TextUtils.isEmpty(promoVideoUri)) {
			data.putExtra(PROMO_VIDEO_KEY, promoVideoUri);
		}

		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * Returns RESULT_CANCELED with an empty Intent, so no URL, checkbox state or picked video is
	 * handed back.
	 */
	public void cancel() {
		final Intent data = new Intent();
		setResult(RESULT_CANCELED, data);
		finish();
	}

	/**
	 * Only the video picker is handled. A cancelled pick, or a result without a data URI, leaves
	 * promoVideoUri as it was, whereas a returned URI that fails checkFileAvailability clears it.
	 */
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Log.d(TAG, "Received onActivityResult (" + requestCode + ")");
		if (requestCode == PROMO_VIDEO_REQUEST_CODE) {
			if (resultCode == RESULT_OK && data != null && data.getData() != null) {
				if (checkFileAvailability(data.getData())) {
					promoVideoUri = data.getData().toString();
				} else {
					promoVideoUri = null;
				}
			}
		}
	}

	/**
	 * The add-video button appears on Sunmi T2 and T2s terminals and on HP Engage One Prime
	 * terminals. HP gets its own description text; the others keep the layout's text.
	 */
	private void setupSunmiAddVideoView() {
		SunmiModel sunmiModel = SunmiManager.getInstance().getSunmiModel();
		boolean isHpProduct = HpManager.isHpTerminal && HpManager.getInstance().getModel() == HpManager.HpModel.ENGAGE_ONE_PRIME;
		if ((SunmiManager.isSunmiTerminal() && (sunmiModel == SunmiModel.T2 || sunmiModel == SunmiModel.T2s))
			|| isHpProduct) {

			final Button add = findViewById(R.id.addVideoForCD);
			TextView description = findViewById(R.id.addVideoDescription);
			add.setVisibility(View.VISIBLE);

			if (isHpProduct) {
				description.setText(R.string.hp_add_video_description);
			}
			description.setVisibility(View.VISIBLE);

			add.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(final View v) {
					// ACTION_GET_CONTENT with CATEGORY_OPENABLE limits the picker to sources that
					// can be opened as a stream, which checkFileAvailability relies on when it
					// opens the URI.
					final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
					intent.addCategory(Intent.CATEGORY_OPENABLE);
					intent.setType("video/*");

					startActivityForResult(intent, PROMO_VIDEO_REQUEST_CODE);
				}
			});
		} else {
			findViewById(R.id.addVideoForCD).setVisibility(View.GONE);
			findViewById(R.id.addVideoDescription).setVisibility(View.GONE);
		}
	}

	/**
	 * Unlike the video button, interactive mode is offered on Sunmi T2 but not T2s, plus HP Engage
	 * One Prime. A checkbox change is written to SettingsPref at once, so Cancel does not undo it.
	 */
	private void setCDWebViewInteractiveModeView() {
		if ((SunmiManager.isSunmiTerminal() && SunmiManager.getInstance().getSunmiModel() == SunmiModel.T2)
			|| (HpManager.isHpTerminal && HpManager.getInstance().getModel() == HpManager.HpModel.ENGAGE_ONE_PRIME)
		) {

			final CheckBox cbSwitcher = findViewById(R.id.cb_cd_interactive_mode_switcher);
			cbSwitcher.setVisibility(View.VISIBLE);
			findViewById(R.id.tv_cd_interactive_mode_description).setVisibility(View.VISIBLE);

			// The checked state is set before the listener is attached, so this initial setChecked
			// triggers no write.
			cbSwitcher.setChecked(SettingsPref.get().isCdWebViewInteractive());
			cbSwitcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(
					final CompoundButton buttonView, final boolean isChecked) {

					SettingsPref.get().setCdWebViewInteractive(isChecked);
				}
			});
		} else {
			findViewById(R.id.cb_cd_interactive_mode_switcher).setVisibility(View.GONE);
			findViewById(R.id.tv_cd_interactive_mode_description).setVisibility(View.GONE);
		}

	}

	/**
	 * Only on HP Engage One Prime. Each click flips the stored camera and saves it immediately,
	 * independent of Save or Cancel.
	 */
	private void setupBarcodeReaderCamera() {
		if (HpManager.isHpTerminal && HpManager.getInstance().getModel() == HpManager.HpModel.ENGAGE_ONE_PRIME) {
			final Button btnChangeCamera = findViewById(R.id.btn_camera_barcode_reader);
			findViewById(R.id.tv_set_barcode_camera_description).setVisibility(View.VISIBLE);
			btnChangeCamera.setVisibility(View.VISIBLE);
			setChangeCameraButtonText();
			btnChangeCamera.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Toggle the scanner camera between 1 (front) and 0 (back)
					if (1 == SettingsPref.get().getBarcodeCamera()) {
						SettingsPref.get().setBarcodeCamera(0);
					} else {
						// This branch is reached for 0 and for any other stored value, so a stored
						// 2, for example, becomes 1.
						SettingsPref.get().setBarcodeCamera(1);
					}

					// The button is relabelled after the write, so it names the camera now stored.
					setChangeCameraButtonText();
				}
			});
		} else {
			findViewById(R.id.btn_camera_barcode_reader).setVisibility(View.GONE);
			findViewById(R.id.tv_set_barcode_camera_description).setVisibility(View.GONE);
		}
	}

	private void setChangeCameraButtonText() {
		final Button btnChangeCamera = findViewById(R.id.btn_camera_barcode_reader);

		// Only 1 gets the front label; 0 and every other value show the back label.
		btnChangeCamera.setText(SettingsPref.get().getBarcodeCamera() == 1
			? R.string._front__camera : R.string._back__camera);
	}

	/**
	 * Reports whether the picked URI can be used by looking up its name through
	 * SunmiCustomerDisplay and then opening and closing a read-only descriptor. A null descriptor
	 * surfaces as a NullPointerException, which, like an IOException, is logged, shown as a toast
	 * and yields false.
	 */
	private boolean checkFileAvailability(final Uri fileUri) {
		boolean isAvailable = false;
		try {
			SunmiCustomerDisplay.getName(fileUri, this);
			ParcelFileDescriptor parcelFileDescriptor =
				getContentResolver().openFileDescriptor(fileUri, "r");
			parcelFileDescriptor.getFileDescriptor();
			parcelFileDescriptor.close();
			isAvailable = true;
		} catch (NullPointerException | IOException e) {
			e.printStackTrace();
			Log.w(TAG, "This promo file doesn't available");
			Toast.makeText(this, "This promo file doesn't available", Toast.LENGTH_SHORT).show();
		}

		return isAvailable;
	}
}
