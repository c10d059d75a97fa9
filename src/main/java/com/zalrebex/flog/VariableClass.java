/*
 * Process-wide store of static settings and flags shared between activities, where each field has
 * a plain getter and setter. Nothing here saves to disk, so values last only as long as the
 * process. MainActivity loads and saves the distance, volume, currency and setting-done values
 * through preferences. The others start as null, false or 0 until some caller sets them. Fields
 * are public, so they can also be changed without the setters.
 */
package com.zalrebex.flog;

public class VariableClass {

	public static String unitOfDistance   ;
	public static String unitOfVolume   ;
	public static String toDoUri;
	public static String toDoUrivolumeChange;
	public static String currency;
	public static String datainputOption;
	public static boolean setting_done_flag ;
	public static boolean new_entry_flag;
	public static boolean dataChangedinTab2_flag;
	public static long entryNumber =0;
	
	public static void setUnitOfVolume (String str){
		unitOfVolume = str;
	}
	public static String getUnitOfVolume (){
		return unitOfVolume;
	}
	public static void setUnitOfDistance (String str){
		unitOfDistance = str;
	}
	public static String getUnitOfDistance (){
		return unitOfDistance;
	}
	
	public static void settoDoUrivolumeChange(String todoUri){
		toDoUrivolumeChange = todoUri;
	}
	public static String gettoDoUrivolumeChange(){
		return toDoUrivolumeChange;
	}

		public static void settoDoUri(String todoUri){
			toDoUri = todoUri;
		}
		public static String gettoDoUri(){
			return toDoUri;
		}

		public static void setEntryNumber(long en){
			entryNumber = en;
		}
		public static long getEntryNumber(){
			return entryNumber;
		}
		public static void setsetting_done_flag(boolean f){
			setting_done_flag= f;
		}
		public static boolean getsetting_done_flag(){
			return setting_done_flag;
		}

		public static void setUnitOfCurrency(String str){
			// The currency getter and setter read and write the field named currency.
			currency= str;
		}
		public static String getUnitOfCurrency(){
			return currency;
		}



		public static void setnew_entry_flag(boolean f){
			new_entry_flag= f;
		}
		public static boolean getnew_entry_flag(){
			return new_entry_flag;
		}
		public static void set_datainputOption(String input){
			datainputOption= input;
		}
		public static String get_datainputOption(){
			return datainputOption;
		}
		public static void setdataChangedinTab2_flag(boolean f){
			dataChangedinTab2_flag= f;
		}
		public static boolean getdataChangedinTab2_flag(){
			return dataChangedinTab2_flag;
		}

}
