package com.NorroRa.AutoRemoveBackgroundChanger;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.util.ArrayList;

/**
 * List adapter that shows images from an assets folder (the sticker folder unless another is
 * given), addressed by file name, using Universal Image Loader.
 */
public class Auto_Cut_Customadapter11 extends BaseAdapter {

	File[] listFile;

	String applicationname;
	final int THUMBSIZE = 110;
	LayoutInflater inflater;

	Context context;
	ArrayList <String> paths=new ArrayList<>();



	ArrayList <String> pendingPaths=new ArrayList<>();
	String folder;

	/**
	 * Leaves paths empty, so this adapter reports no rows, and getView, which needs inflater and
	 * folder, is not reached.
	 */
	public Auto_Cut_Customadapter11(Context c) {
		context = c;
	}
	public Auto_Cut_Customadapter11(Context context, ArrayList<String> paths) {
		this(context, paths, "sticker");
	}

	/** The images of another asset folder, as the sticker and background grids show them. */
	public Auto_Cut_Customadapter11(Context context, ArrayList<String> paths, String folder) {
		this.folder = folder;
		this.context = context;
		this.paths = paths;
		Auto_Cut_Customadapter11.initImageLoader(context);

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}





	public int getCount() {
		return paths.size();
	}

	public String getItem(int position) {
		return paths.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	public int getItemViewType(int position){

		return position;
	}
	@Override

	public View getView(int position, View vi, ViewGroup parent) {

		Auto_Cut_Customadapter11.ViewHolder holder;

		// A null vi means there is no recycled row, so one is inflated and its holder stored;
		// otherwise the holder comes back from the tag.
		if (vi == null) {

			holder = new Auto_Cut_Customadapter11.ViewHolder();

			vi = inflater.inflate(R.layout.auto_cut_custom_imagee, null);

			holder.imageview = (ImageView) vi.findViewById(R.id.grid_item);

			vi.setTag(holder);

		}

		else {

			holder = (Auto_Cut_Customadapter11.ViewHolder) vi.getTag();

		}

		ImageLoader.getInstance().displayImage("assets://" + folder + "/" + paths.get(position), holder.imageview);

		return vi;

	}

	class ViewHolder {

		ImageView imageview;

	}

	/**
	 * The options cache in memory and on disc, show system icons while loading, for an empty URI
	 * and on failure, honour EXIF rotation, decode as RGB_565 and stretch to the view size. The
	 * configuration keeps one size per image in memory, names disc files by MD5 and runs the
	 * newest request first.
	 */
	public static void initImageLoader(Context context) {

		DisplayImageOptions options = new DisplayImageOptions.Builder()

				.cacheInMemory(true).cacheOnDisc(true)

				.showImageOnLoading(android.R.drawable.stat_sys_download)

				.showImageForEmptyUri(android.R.drawable.ic_dialog_alert)

				.showImageOnFail(android.R.drawable.stat_notify_error)

				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)

				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(

				context)

				.threadPriority(3)

				.denyCacheImageMultipleSizesInMemory()

				.discCacheFileNameGenerator(new Md5FileNameGenerator())

				.tasksProcessingOrder(QueueProcessingType.LIFO)

				.defaultDisplayImageOptions(options)

				.build();


		ImageLoader.getInstance().init(config);

	}


}
