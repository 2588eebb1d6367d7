/*
 * Shows a scrollable grid of photos bundled as app assets and lets the user open one, share it, or
 * set it as wallpaper. onCreate registers a wallpaper-change receiver, sizes square thumbnails
 * from the display and wires a RecyclerView to PhotoAdapter, whose view holders report taps
 * through PhotoListener.openPhoto and build the long-press menu. A menu choice reaches
 * onContextItemSelected with the adapter position as item id and the action as group id. Wallpaper
 * needs write-storage permission first, so the chosen position is kept in selectedItemId until the
 * grant arrives. The wallpaperSetPending flag links setWallpaper to the receiver, so the success
 * toast follows only changes started here.
 */
package com.mivorio.dev660614.app792499;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Gallery149433 extends MivorioActivity implements PhotoListener {

	/**
	 * Computed once when the class loads and static so the static nested view holders can read it;
	 * it gates both the wallpaper menu entry and every path in setWallpaper.
	 */
	private static boolean wallpaperEnabled = !ShareIntents.isWallpaperRestricted();
	@SuppressWarnings("all")
    private static boolean shareEnabled = true;
	/**
	 * One settings object shared by all instances; shouldShowAds asks it with the key "none".
	 */
	private static MivorioActivity.AdSettings adSettings = new MivorioActivity.AdSettings();

	protected RecyclerView.LayoutManager layoutManager;
	PhotoAdapter adapter;
	protected RecyclerView recyclerView;
	
	/**
	 * -1 marks "not fetched yet", so onCreate asks MenuHandler for the id only once per instance.
	 */
	int contentId = -1;
	/**
	 * Set to 2 before the rationale dialog so its OK button requests with the same code that
	 * onRequestPermissionsResult handles.
	 */
	int permissionRequestCode;
	
	private int lastIndex = -1;
	/**
	 * True from just before a stream is handed to WallpaperManager until the change broadcast
	 * arrives or the attempt fails.
	 */
	private boolean wallpaperSetPending = false;
	private final BroadcastReceiver wallpaperReceiver = new WallpaperChangeReceiver();
	
	/**
	 * columnWidth and spanCount stay 0 until onCreate derives them from the display size.
	 */
	private int columnWidth=0;
	private int spanCount = 0;
	/**
	 * Picks the layout manager in onCreate; nothing here changes it, so the grid is always used.
	 */
	private int layoutMode=PhotoAdapter.LAYOUT_THUMBNAIL;
	
	/**
	 * Holds the adapter position chosen from the context menu across the asynchronous permission
	 * request.
	 */
	private int selectedItemId;

    @Override
    protected final boolean hasNavigationDrawer() {
        return false;
    }

    /**
     * Registered in onCreate for ACTION_WALLPAPER_CHANGED and unregistered in onDestroy.
     */
    private final class WallpaperChangeReceiver extends BroadcastReceiver {
        private WallpaperChangeReceiver() {
        }

        public final void onReceive(Context context, Intent i) {
            // The broadcast also fires for wallpaper changes made by other apps; the flag keeps
            // the toast to changes this activity started, and clearing it stops a second toast.
            if (wallpaperSetPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperSetPending = false;
            }
        }
	}

	// Copies an asset out to the specified location, returning the URI for the file copied.
	private Uri exportPhoto(int index, boolean isWallpaper) {
		Uri fileUri=null;
		Uri assetUri=null;
		// An empty string here means the name array has a blank entry at this index; assetUri then
		// stays null and the method returns null.
		String assetPath = getAssetPath(index);
		if(!"".equals(assetPath)) {
			assetUri = Uri.parse(assetPath);
		}
		if(assetUri != null) {
			String fileName = assetUri.getLastPathSegment();
			// The extension keeps its dot: "sunset.png" gives ".png".
			String ext = fileName.substring(fileName.lastIndexOf("."));
			File targetFile=null;

			// A wallpaper copy keeps the extension but takes the fixed base name, so "sunset.png"
			// becomes "wallpaper.png", then "wallpaper1.png" if that exists; a shared copy keeps
			// its own name.
			if(isWallpaper) {
				if(fileName == null || "".equals(fileName)) {
					fileName = "wallpaper";
					ext = ".jpg";					
				} else {
					ext = fileName.substring(fileName.lastIndexOf("."));
					fileName = "wallpaper";
				}
			} else {
				if(fileName == null || "".equals(fileName)) {
					fileName = "image";
					ext = ".jpg";					
				}				
			}
			File targetDir;
			// getExternalStoragePublicDirectory exists from API 8 on; older builds assemble the
			// same Pictures subfolder path by hand.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO){				
				targetDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Power Rangers Wallpaper HD");				
			} else {
				targetDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Power Rangers Wallpaper HD");
			}
			if(!targetDir.exists()){
				// mkdirs also creates any missing parent folders.
				targetDir.mkdirs();
			}
			String targetPath = targetDir.getAbsolutePath();
			if(targetPath != null) {
				targetPath = uniqueFilePath(targetPath, fileName,ext);
			}
			if(targetPath != null) {
				fileUri = Uri.parse(targetPath);
				if(fileUri != null) {
					targetFile = new File(fileUri.getPath());
				}
			} 
			if (targetFile != null) {
				try {
					// AssetManager.openFd throws for assets stored compressed in the package; that
					// IOException lands in the catch, which removes the partly written file.
					AssetFileDescriptor afd = getResources().getAssets().openFd(assetPath);
					copyAsset(afd, targetFile);
					// Asking the media scanner to index the new file lets gallery apps and
					// MediaStore see it.
					sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri));
				} catch (IOException e) {
					e.printStackTrace();
					targetFile.delete();
				}

			}
		}
		// Null when the asset path is empty or no target file could be built. On a copy failure
		// the partial file is deleted, so no file stands at the returned URI.
		return(fileUri);
	}

	@SuppressWarnings("WeakerAccess")
    private static String uniqueFilePath(String targetDir, String name, String ext) {
		// Tries name+ext, then name1+ext, name2+ext and so on until no file exists: with
		// "wallpaper.jpg" and "wallpaper1.jpg" present it returns ".../wallpaper2.jpg".
		int extra=0;
		boolean unique=false;
		String targetName = name+ext;
		while(!unique) {
			File f = new File(targetDir,targetName);
			if(f.exists()) {
				extra++;
				targetName = name+extra+ext;
			}	else {
				unique = true;
			}
		}
		
		return("file://" + targetDir + File.separator + targetName);
	}
		
	/**
	 * Streams the asset to the target in 8 KB chunks, closing the input before the output; any
	 * IOException is printed and rethrown so exportPhoto can delete the target.
	 */
	private static void copyAsset(AssetFileDescriptor asset, File target) throws IOException {
		OutputStream out = null;
		InputStream in = null;
		try {
			byte[] buffer = new byte[8192];
			int read;
			in = new BufferedInputStream(asset.createInputStream());
			out = new BufferedOutputStream(new FileOutputStream(target));

			// read returns -1 at end of stream, and only `read` bytes are written because the last
			// chunk is usually shorter than the buffer.
			while((read=in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		} catch(IOException e) {
			e.printStackTrace();
			throw(e);
		} finally {
			try {
				if(in != null) {
					in.close();
				}
				if(out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				throw(e);
			}
		}
	}
	
	/**
	 * id must lie within the photo_files array, or the lookup throws; a blank entry yields "",
	 * which each caller treats as "no asset".
	 */
	private String getAssetPath(int id) {
		String targetPath="";
		String[] imageNames = getResources().getStringArray(R.array.Gallery149433_photo_files);
		if(!"".equals(imageNames[id])) {
			targetPath = "Gallery149433/gallery_792499_660614_149433/" + imageNames[id];
		}
		return(targetPath);
	}

	/**
	 * Does nothing unless wallpaperEnabled. It either streams the asset straight into
	 * WallpaperManager, or exports a copy, finds or creates its MediaStore row and offers a "set
	 * as" chooser, falling back to the direct stream when that chooser cannot start.
	 */
	private void setWallpaper(int id) {
        if(wallpaperEnabled) {
            String targetPath;
            // The direct route is taken only on builds before Gingerbread, and only when
            // WallpaperCompat does not prefer the chooser.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperCompat.prefersSetAsChooser()) {
                targetPath = getAssetPath(id);
                if(targetPath != "") {
                    try {
                        // The flag is raised before setStream so the change broadcast it triggers
                        // already finds it set; the catch lowers it again.
                        wallpaperSetPending = true;
                        InputStream is = getResources().getAssets().open(targetPath);
                        try {
                            WallpaperManager.getInstance(this).setStream(is);
                        } finally {
                            is.close();
                        }
                    } catch (IOException e) {
                        wallpaperSetPending = false;
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                if (wallpaperEnabled) {
                    targetPath = getAssetPath(id);
                    if (targetPath != "") {
                        boolean doFallbackMethod = false;
                        Uri targetUri = null;
                        // wallpaperEnabled is true on this path, so the export is named
                        // "wallpaper" plus its extension and a counter if needed.
                        Uri exportedFileUri = exportPhoto(id, wallpaperEnabled);
                        File exportedFile = new File(exportedFileUri.getPath());
                        String path = exportedFile.getAbsolutePath();
                        // Looks for an existing MediaStore row whose DATA column equals the
                        // exported path, so a repeat export reuses that row; a row with _ID 42
                        // gives the URI ".../images/media/42".
                        Cursor cur = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                new String[]{MediaStore.Images.Media._ID},
                                MediaStore.Images.Media.DATA + "=? ",
                                new String[]{path}, null);
                        if (cur != null && cur.moveToFirst()) {
                            int imageId = cur.getInt(cur.getColumnIndex(MediaStore.MediaColumns._ID));
                            targetUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(imageId));
                        } else {
                            // With no matching row, a new one pointing at the file is inserted and
                            // its content URI used; if the export failed and no file exists,
                            // targetUri stays null and no chooser is shown.
                            if (exportedFile.exists()) {
                                ContentValues values = new ContentValues();
                                values.put(MediaStore.MediaColumns.DATA, path);
                                targetUri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            }
                        }
                        if (cur != null) {
                            cur.close();
                        }
                        if (targetUri != null) {
                            // ACTION_ATTACH_DATA with an image type lists apps that can "set as"
                            // the picture; the grant flags let the chosen app open the content
                            // URI.
                            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                            intent.setDataAndType(targetUri, "image/*");
                            intent.putExtra("mimeType", "image/*");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
                            // NEW_TASK lets the chooser start as its own task.
                            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                startActivity(chooser);
                            } catch (ActivityNotFoundException e) {
                                // When no activity handles the chooser, an alternative picker from
                                // WallpaperCompat is tried before the direct stream route.
                                if (WallpaperCompat.hasAlternativePicker()) {
                                    WallpaperCompat.openAlternativePicker(this);
                                } else {
                                    doFallbackMethod = true;
                                }
                            }
                        }
                        // Repeats the direct WallpaperManager route used before Gingerbread, with
                        // the same flag handling.
                        if (doFallbackMethod) {
                            try {
                                targetPath = getAssetPath(id);
                                if (targetPath != "") {
                                    try {
                                        wallpaperSetPending = true;
                                        InputStream is = getResources().getAssets().open(targetPath);
                                        try {
                                            WallpaperManager.getInstance(this).setStream(is);
                                        } finally {
                                            is.close();
                                        }
                                    } catch (IOException e) {
                                        wallpaperSetPending = false;
                                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (NullPointerException e) {
                                // ignored
                            }
                        }
                    }
                }
            }
        }
	}

	@Override
	public final void openPhoto(int position) {
		try {
			Class targetClass = Class.forName("com.mivorio.dev660614.app792499."+"Gallery149433_Content");
			Intent intent = new Intent(this, targetClass);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);
			ActivityLauncher.start(this, intent);
		} catch (ClassNotFoundException e) {
			// do nothing
		}
	}

	@Override
	public final String[] getActivityClassNames() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
    protected final String getScreenName() {
		return("Photo Index");
	}

	@Override
	protected final String getActivityTitle() {
		return(this.getString(R.string.Gallery149433_activity_title));
	}
	
	@Override
	protected final boolean shouldShowAds() {
		// Ads show only when the shared settings allow them for the key "none".
		return adSettings.isAdEnabled(this, "none");
	}
	
	// Sets the main layout.
	@Override
    protected final void setMainLayout() {
		setContentView(R.layout.photo_index_main);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}


	// Context menu handling.
	// These IDs are set in @see PhotoViewHolder.onCreateContextMenu().
	private static final int MENU_GROUP_WALLPAPER_ID = 1;
	/**
	 * Group ids tie the entries added in PhotoViewHolder.onCreateContextMenu to the switch below,
	 * while each entry's item id carries the adapter position.
	 */
	private static final int MENU_GROUP_SLIDE_ID = 2;
	private static final int MENU_GROUP_SHARE_ID = 3;
    @Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean retValue=true;
		Intent retIntent = null;
		int menuItemIndex;
		int groupId;
		menuItemIndex = item.getItemId();
		// An item id of NO_POSITION means the holder had no bound position, so the event goes to
		// the superclass.
		if(menuItemIndex != RecyclerView.NO_POSITION) {
			groupId=item.getGroupId();			
			switch(groupId) {
			case MENU_GROUP_WALLPAPER_ID:
				if(wallpaperEnabled) {
					permissionRequestCode=2;
					selectedItemId=menuItemIndex;
					// If write access is already granted the wallpaper is set at once; otherwise
					// the request is made and the work resumes in onRequestPermissionsResult with
					// selectedItemId.
					if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
						// When the system suggests a rationale, a dialog explains it first; only
						// its OK button sends the request, and Cancel ends the flow.
						if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
							// we need to show some rationale.
							String message = getString(R.string.file_save_permission_request);
							DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									switch (which) {
										case DialogInterface.BUTTON_POSITIVE:
											ActivityCompat.requestPermissions(Gallery149433.this,
													new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
													permissionRequestCode);
											break;
										default:
											break;
									}
								}
							};
						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						builder.setMessage(message).setPositiveButton(android.R.string.ok, onClickListener).setNegativeButton(android.R.string.cancel, onClickListener);
						AlertDialog dialog = builder.create();
						dialog.show();
						} else {
							// The literal 2 matches permissionRequestCode and the case in
							// onRequestPermissionsResult.
							ActivityCompat.requestPermissions(this,
									new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
									2);
						}						
					} else {
						setWallpaper(selectedItemId);
					}
				}
				break;
			// Slide entries are consumed without an action, and the method still reports them
			// handled.
			case MENU_GROUP_SLIDE_ID:
				break;
			case MENU_GROUP_SHARE_ID:
				if(shareEnabled) {
					// shareImage returns null when sharing is off or the asset name is blank, and
					// then nothing is started.
					retIntent = shareImage(menuItemIndex);
					if(retIntent != null) {
						startActivity(retIntent);
					}
				}
				break;
			default:
				retValue = super.onContextItemSelected(item);
			break;
			}
		} else {
			retValue = super.onContextItemSelected(item);
		}
		return(retValue);
	}

	private Intent shareImage(int id) {
		Intent intent = null;
		if(shareEnabled) {
		Intent shareInt = new Intent(Intent.ACTION_SEND);
		shareInt.setType("image/jpeg");
		String targetPath = getAssetPath(id);
		if(targetPath != "") {
			shareInt.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.mivorio.dev660614.app792499.provider.FileAssetProvider/" + targetPath));
			intent = Intent.createChooser(shareInt, getString(R.string.share_using));
		}		
		}
		return(intent);
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {	
		return(super.onCreateOptionsMenu(menu));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return(super.onOptionsItemSelected(item));
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 2:
				// grantResults is empty when the request is interrupted, so the length check comes
				// before reading index 0.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					setWallpaper(selectedItemId);
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Balances the registerReceiver call made in onCreate.
		this.unregisterReceiver(wallpaperReceiver);
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		IntentFilter wallpaperChangeFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
		// Registered here before the layout is built, and removed again in onDestroy.
		this.registerReceiver(wallpaperReceiver, wallpaperChangeFilter);

		if(contentId == -1) {
		// store activity id for later use.
			contentId = MenuHandler.getContentId(this);
		}
		initializeLayout();
		
		// Initialize the RecyclerView
		recyclerView = findViewById(R.id.recycler);
		if(recyclerView != null) {
			WindowManager wm = (WindowManager)getSystemService(WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			// Starts from a third of the shorter display side: on 1000x1920 that is min(333, 640)
			// = 333.
			columnWidth = Math.min(display.getWidth()/3, display.getHeight()/3);
			spanCount = display.getWidth()/columnWidth;
			// Integer division drops the remainder, so the span count is rounded up: 1000/333 = 3,
			// but 3 < 3.003, so 4 columns; then columnWidth = 1000/4 = 250. On 1080x1920 it stays
			// 3 columns of 360.
			if( spanCount < (double)display.getWidth()/columnWidth ) {
				spanCount = spanCount+1; 
			}
			columnWidth = display.getWidth()/spanCount;
			// Use this setting to improve performance if you know that changes
			// in content do not change the layout size of the RecyclerView
			recyclerView.setHasFixedSize(true);

			// Choose the layout manager for the current layout mode
			switch(layoutMode) {
			case	PhotoAdapter.LAYOUT_LIST:
				layoutManager = new LinearLayoutManager(this);
				break;
			case PhotoAdapter.LAYOUT_THUMBNAIL:
				// The grid uses the span count derived above, so columns fill the display width.
				layoutManager = new GridLayoutManager(this, spanCount);
				break;
			default:
				layoutManager = new LinearLayoutManager(this);
				break;
			}
			recyclerView.setLayoutManager(layoutManager);

			// Specify the adapter
			adapter = new PhotoAdapter(this, columnWidth, this);
			if(layoutMode == PhotoAdapter.LAYOUT_THUMBNAIL) {
				// Spacing is added only in thumbnail mode.
				float space = 4.0F;
				recyclerView.addItemDecoration(new SpacingDecoration(this, space));
			}
			recyclerView.setAdapter(adapter);
		}

        // Load the content ad, if possible.
        LinearLayout adLayout;
        adLayout = findViewById(R.id.contentAdLayout);
        AdHelper.loadContentAd(this,adLayout);
	}
	
	// The Photo adapter
    public static final class PhotoAdapter extends RecyclerView.Adapter {
    	private final LayoutInflater inflater;
    	private PhotoStore imageLoader = null;
    	int photoFilesArrayId = R.array.Gallery149433_photo_index_files;
    	Resources mResources;
		String[]photos;
		private int thumbSize;
        public static final int LAYOUT_LIST = 0;
        public static final int LAYOUT_THUMBNAIL = 1;
		private PhotoListener listener;

		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		    View newView = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_grid_entry, parent, false);
		    // Each holder receives the thumbnail size and the listener so it can size its image
		    // and report taps.
		    return new PhotoViewHolder(newView, thumbSize, listener);
		}

		/**
		 * Sends taps to PhotoListener.openPhoto and builds a context menu whose entries carry this
		 * holder's adapter position as item id.
		 */
		public static final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {
		    ImageView thumbnail = null;
			private PhotoListener listener;

		    public PhotoViewHolder(View itemView, int thumbSize, PhotoListener listener) {
		        super(itemView);
		        this.listener = listener;
		        itemView.setOnClickListener(this);
		        // Add a context menu to the whole item view.
		        if(wallpaperEnabled || shareEnabled) {
		        	itemView.setOnCreateContextMenuListener(this);
		        }
		        thumbnail = itemView.findViewById(R.id.thumbnail);
		        if(thumbnail != null) {
		        	// Width and height both equal thumbSize, giving square cells.
		        	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbSize, thumbSize);
					thumbnail.setLayoutParams(params);
		        }
		    }

			@Override
			public final void onClick(View v) {
				if(this.listener != null) {
					int index = getAdapterPosition();
					this.listener.openPhoto(index);
				}
			}

			@Override
			public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
				int menuItemIndex;
				// The position becomes the item id, which onContextItemSelected reads back and
				// passes to setWallpaper or shareImage.
				menuItemIndex = this.getAdapterPosition();
				menu.setHeaderTitle(R.string.photo_context_menu_title);
					if(wallpaperEnabled) {
						menu.add(MENU_GROUP_WALLPAPER_ID,menuItemIndex, Menu.NONE,R.string.photo_context_menu_wallpaper);
					}
					if(shareEnabled) {
						menu.add(MENU_GROUP_SHARE_ID,menuItemIndex, Menu.NONE,R.string.photo_context_menu_share);
					}
			}
		}

    	public PhotoAdapter(Context context, int thumbWidth, PhotoListener eventListener) {
			super();
			inflater = LayoutInflater.from(context);
			imageLoader = PhotoStore.getInstance(context);
            mResources = context.getResources();
            // The name list is read once here; getItemCount is its length.
            photos = mResources.getStringArray(photoFilesArrayId);
			thumbSize=thumbWidth;
			listener = eventListener;
        }

		 @Override
		public final int getItemCount() {
			return (photos.length);
		}
	
	   // Load the thumbnail image
		@Override
		public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
			String targetAssetPath="";
			PhotoViewHolder holder = (PhotoViewHolder)viewHolder;
	    	if(holder != null && holder.thumbnail != null) {
				// Builds the asset path from the same folder getAssetPath uses, with the name from
				// the index array.
				targetAssetPath = "Gallery149433/gallery_792499_660614_149433/" + photos[position];
				ThumbnailTask task = new ThumbnailTask(holder.thumbnail, targetAssetPath);
				// The view is tagged with the path while a load may be pending; on a cache hit the
				// drawable is set at once and the tag cleared.
				holder.thumbnail.setTag(targetAssetPath);
				BitmapDrawable bDrawable = imageLoader.loadDrawable(targetAssetPath, task);
				if(bDrawable == null) { // If the image is not already in the cache
					// Nothing to set yet.
				} else {
					holder.thumbnail.setImageDrawable(bDrawable);
					holder.thumbnail.setTag(null);
				}
	    	}
		}
	 }
}
