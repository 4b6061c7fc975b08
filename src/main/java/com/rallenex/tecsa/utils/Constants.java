/*
 * Static settings shared across the app; serverUrl is the base that HttpMethods and ImageUploader
 * put before their request paths.
 */
package com.rallenex.tecsa.utils;

public class Constants {


    public static String serverUrl = "";
    public static String signSecret = "YOUR_SIGN_SECRET";
    public static String ticketPrintingAction = "ticketPrinting";
    //取票
    public static String takeTicketAction = "takeTicket";
    public static String verifyIdCardAction = "verifyIdCard";
    public static String convenienceQueryAction = "convenienceQuery";
}
