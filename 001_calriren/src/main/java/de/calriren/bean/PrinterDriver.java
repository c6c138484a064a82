/*
 * Holds the settings for one printer: how it is reached (a system printer name, or a server
 * address and port), layout values such as characters per line and line spacing, and the control
 * byte sequences and parameter values used to drive it. The class only stores and hands out these
 * values. It builds and sends no output itself, so callers must combine the command arrays with
 * the parameter values. Instances are serializable. They can be copied with clone, which leaves
 * the copies sharing their command arrays.
 */
package de.calriren.bean;

import java.io.Serializable;
import java.util.Arrays;

public class PrinterDriver implements Serializable, Cloneable{
	
	/**
	 * A fixed serialVersionUID. Changing it makes data serialized before the change fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 54235L;
	private static final String LOG_TAG = "PrinterDriver";
	
	//send to windows
	private String printerWindowsName;
	/**
	 * init does not set this, so a new driver has id 0 until setPrinterId is called.
	 */
	private int printerId;
	
	//TCP/IP
	private String printerName;
	private String printerServerIP;
	/**
	 * init sets this to 9100. Any int is accepted by the setter.
	 */
	private int printerPort;
	
	//default
	private int charSetTable;
	/**
	 * init sets this to 42 and printerLineSpacing to 25. charSetTable is not touched by init, so
	 * it starts at 0.
	 */
	private int printerCharCountProLine;
	private int printerLineSpacing;
	
	
	//general
	private boolean useESCPOS= true;
	
	
	//alignment values
	private int textAlignLeftValue = 0x30;    // 0
	private int textAlignCenterValue = 0x31;  // 1
	private int textAlignRightValue = 0x32;   // 2
	
	//Image type
	private int printNVImageNormalValue = 	0x30;    // 0
	private int printNVImageDoubleWidthValue = 0x31;    // 1
	private int printNVImageDoubleHeightValue = 	0x32;    // 2
	private int printNVImageQuadrupleValue =	0x33;	// 3
	
	//BarCode Default config
	private byte[] printBarCodeSizeValues = {0x1D, 0x68, 0x64}; //height: e.g. 0x64(100)
	
	// commands
	private byte[] lineFeedCommand= {0x0A};	
	/**
	 * Every command array is stored and returned by reference. Writing into an array returned by a
	 * getter changes this driver's command, and each setter keeps the caller's array itself rather
	 * than a copy.
	 */
	private byte[] initPrinterCommand= {0x1B, '@'};	
	private byte[] cutParerCommand= {0x1B, 'i'};	
	private byte[] openCashBoxCommand= {0x1B, 'p', 0x00, 0x78, 0x78};
	private byte[] setPrintModeCommand= {0x1B, '!'}; //set Print Mode: e.g. normal, double width or height
	private byte[] setCharsetCommand= {0x1B, 't'}; //Code format before data: e.g. 1 Byte, ESC t x, x= code index
	private byte[] setTextAlignCommand= {0x1B, 'a'};// e.g. left: a  x = 0, center: a  x = 1, right: a  x = 2 a = set align, x = text alignment default 48
	private byte[] setDefaultLineSpacingCommand= {0x1B, '2'};
	private byte[] setLineSpacingCommand= {0x1B, '3'};//1B 33 00: printerLineSpacing=0
	private byte[] printNVImageCommand= {0x1C, 'p', 0x01};//<FS> p n m
	/**
	 * printBarCodeCommand and printBarCodeSizeValues are the only arrays that clone's fallback
	 * path copies over, and it copies them by reference too.
	 */
	private byte[] printBarCodeCommand= {0x1D, 'k', 0x04, 0x32};//GS k m d1...dk (0=<m<=6)
	
	
	/**
	 * Field initializers run before this body. init therefore overrides the initial values of the
	 * fields it sets, and every other field keeps its declared value.
	 */
	public PrinterDriver() {
		init();
	}
	/**
	 * Sets the name and address fields to empty strings, so a new driver returns "" rather than
	 * null from those getters. Later setters still accept null.
	 */
	private void init(){
		printerWindowsName= "";
		printerName= "";
		printerServerIP= "";
		printerPort= 9100;
		printerCharCountProLine= 42;
		printerLineSpacing= 25;
		
		useESCPOS= true;
	}
	
	public String getPrinterWindowsName() {
		return printerWindowsName;
	}

	public void setPrinterWindowsName(String printerWindowsName) {
		this.printerWindowsName = printerWindowsName;
	}
	
	public boolean isUseESCPOS() {
		return useESCPOS;
	}

	public void setUseESCPOS(boolean useESCPOS) {
		this.useESCPOS = useESCPOS;
	}
	
	public int getPrinterId() {
		return printerId;
	}

	public void setPrinterId(int printerId) {
		this.printerId = printerId;
	}

	public String getPrinterName() {
		return printerName;
	}

	public void setPrinterName(String printerName) {
		this.printerName = printerName;
	}

	public String getPrinterServerIP() {
		return printerServerIP;
	}

	public void setPrinterServerIP(String printerServerIP) {
		this.printerServerIP = printerServerIP;
	}

	public int getPrinterPort() {
		return printerPort;
	}

	public void setPrinterPort(int printerPort) {
		this.printerPort = printerPort;
	}

	public int getPrinterCharCountProLine() {
		return printerCharCountProLine;
	}

	public void setPrinterCharCountProLine(int printerCharCountProLine) {
		this.printerCharCountProLine = printerCharCountProLine;
	}

	public int getPrinterLineSpacing() {
		return printerLineSpacing;
	}

	public void setPrinterLineSpacing(int printerLineSpacing) {
		this.printerLineSpacing = printerLineSpacing;
	}

	public int getTextAlignLeftValue() {
		return textAlignLeftValue;
	}

	public void setTextAlignLeftValue(int textAlignLeftValue) {
		this.textAlignLeftValue = textAlignLeftValue;
	}

	public int getTextAlignCenterValue() {
		return textAlignCenterValue;
	}

	public void setTextAlignCenterValue(int textAlignCenterValue) {
		this.textAlignCenterValue = textAlignCenterValue;
	}

	public int getTextAlignRightValue() {
		return textAlignRightValue;
	}

	public void setTextAlignRightValue(int textAlignRightValue) {
		this.textAlignRightValue = textAlignRightValue;
	}

	public int getPrintNVImageNormalValue() {
		return printNVImageNormalValue;
	}

	public void setPrintNVImageNormalValue(int printNVImageNormalValue) {
		this.printNVImageNormalValue = printNVImageNormalValue;
	}

	public int getPrintNVImageDoubleWidthValue() {
		return printNVImageDoubleWidthValue;
	}

	public void setPrintNVImageDoubleWidthValue(int printNVImageDoubleWidthValue) {
		this.printNVImageDoubleWidthValue = printNVImageDoubleWidthValue;
	}

	public int getPrintNVImageDoubleHeightValue() {
		return printNVImageDoubleHeightValue;
	}

	public void setPrintNVImageDoubleHeightValue(int printNVImageDoubleHeightValue) {
		this.printNVImageDoubleHeightValue = printNVImageDoubleHeightValue;
	}

	public int getPrintNVImageQuadrupleValue() {
		return printNVImageQuadrupleValue;
	}

	public void setPrintNVImageQuadrupleValue(int printNVImageQuadrupleValue) {
		this.printNVImageQuadrupleValue = printNVImageQuadrupleValue;
	}

	public byte[] getPrintNVImageCommand() {
		return printNVImageCommand;
	}

	public void setPrintNVImageCommand(byte[] printNVImageCommand) {
		this.printNVImageCommand = printNVImageCommand;
	}

	public byte[] getLineFeedCommand() {
		return lineFeedCommand;
	}

	public void setLineFeedCommand(byte[] lineFeedCommand) {
		this.lineFeedCommand = lineFeedCommand;
	}

	public byte[] getInitPrinterCommand() {
		return initPrinterCommand;
	}

	public void setInitPrinterCommand(byte[] initPrinterCommand) {
		this.initPrinterCommand = initPrinterCommand;
	}

	public byte[] getCutParerCommand() {
		return cutParerCommand;
	}

	public void setCutParerCommand(byte[] cutParerCommand) {
		this.cutParerCommand = cutParerCommand;
	}

	public byte[] getOpenCashBoxCommand() {
		return openCashBoxCommand;
	}

	public void setOpenCashBoxCommand(byte[] openCashBoxCommand) {
		this.openCashBoxCommand = openCashBoxCommand;
	}

	public byte[] getSetPrintModeCommand() {
		return setPrintModeCommand;
	}

	public void setSetPrintModeCommand(byte[] setPrintModeCommand) {
		this.setPrintModeCommand = setPrintModeCommand;
	}

	public byte[] getSetCharsetCommand() {
		return setCharsetCommand;
	}

	public void setSetCharsetCommand(byte[] setCharsetCommand) {
		this.setCharsetCommand = setCharsetCommand;
	}

	public byte[] getSetTextAlignCommand() {
		return setTextAlignCommand;
	}

	public void setSetTextAlignCommand(byte[] setTextAlignCommand) {
		this.setTextAlignCommand = setTextAlignCommand;
	}

	public byte[] getSetDefaultLineSpacingCommand() {
		return setDefaultLineSpacingCommand;
	}

	public void setSetDefaultLineSpacingCommand(byte[] setDefaultLineSpacingCommand) {
		this.setDefaultLineSpacingCommand = setDefaultLineSpacingCommand;
	}

	public byte[] getSetLineSpacingCommand() {
		return setLineSpacingCommand;
	}

	public void setSetLineSpacingCommand(byte[] setLineSpacingCommand) {
		this.setLineSpacingCommand = setLineSpacingCommand;
	}

	public int getCharSetTable() {
		return charSetTable;
	}

	public void setCharSetTable(int charSetTable) {
		this.charSetTable = charSetTable;
	}
	
	public byte[] getPrintBarCodeSizeValues() {
		return printBarCodeSizeValues;
	}
	
	public void setPrintBarCodeSizeValues(byte[] printBarCodeSizeValues) {
		this.printBarCodeSizeValues = printBarCodeSizeValues;
	}
	
	public byte[] getPrintBarCodeCommand() {
		return printBarCodeCommand;
	}

	public void setPrintBarCodeCommand(byte[] printBarCodeCommand) {
		this.printBarCodeCommand = printBarCodeCommand;
	}

	
	/**
	 * super.clone gives a shallow field-by-field copy, so both drivers share every command array.
	 * Replacing an array through a setter on one driver leaves the other alone, but editing bytes
	 * inside a shared array affects both. If super.clone throws, a new driver is built instead and
	 * only the connection, layout, useESCPOS and barcode settings are copied onto it. Everything
	 * else keeps the defaults of a fresh instance.
	 */
	@Override
	public PrinterDriver clone(){
		PrinterDriver odj= null; 
		try{
			odj= (PrinterDriver) super.clone();
		}catch(Exception e){
			odj= new PrinterDriver();
			
			odj.setPrinterWindowsName(printerWindowsName);
			odj.setPrinterName(printerName);
			odj.setPrinterServerIP(printerServerIP);
			odj.setPrinterPort(printerPort);
			odj.setPrinterCharCountProLine(printerCharCountProLine);
			odj.setCharSetTable(charSetTable);
			odj.setPrinterLineSpacing(printerLineSpacing);
			
			odj.setUseESCPOS(useESCPOS);
			odj.setPrintBarCodeCommand(printBarCodeCommand);
			odj.setPrintBarCodeSizeValues(printBarCodeSizeValues);
		}
		
		return odj;
	}

	@Override
	public String toString() {
		// Uses Arrays.toString for the command arrays, so the output shows their byte contents as
		// signed decimal numbers rather than array identities.
		return "PrinterDriver [printerId=" + printerId
				+ ", printerWindowsName=" + printerWindowsName
				+ ", printerName=" + printerName + ", printerServerIP="
				+ printerServerIP + ", printerPort="
				+ printerPort + ", charSetTable="
				+ charSetTable + ", printerCharCountProLine="
				+ printerCharCountProLine + ", printerLineSpacing="
				+ printerLineSpacing + ", useESCPOS="
				+ useESCPOS + ", textAlignLeftValue="
				+ textAlignLeftValue + ", textAlignCenterValue="
				+ textAlignCenterValue + ", textAlignRightValue="
				+ textAlignRightValue + ", printNVImageNormalValue="
				+ printNVImageNormalValue + ", printNVImageDoubleWidthValue="
				+ printNVImageDoubleWidthValue
				+ ", printNVImageDoubleHeightValue="
				+ printNVImageDoubleHeightValue
				+ ", printNVImageQuadrupleValue="
				+ printNVImageQuadrupleValue + ", lineFeedCommand="
				+ Arrays.toString(lineFeedCommand) + ", initPrinterCommand="
				+ Arrays.toString(initPrinterCommand) + ", cutParerCommand="
				+ Arrays.toString(cutParerCommand) + ", openCashBoxCommand="
				+ Arrays.toString(openCashBoxCommand)
				+ ", setPrintModeCommand="
				+ Arrays.toString(setPrintModeCommand) + ", setCharsetCommand="
				+ Arrays.toString(setCharsetCommand) + ", setTextAlignCommand="
				+ Arrays.toString(setTextAlignCommand) 
				+ ", printBarCodeCommand="
				+ Arrays.toString(printBarCodeCommand) 
				+ ", printBarCodeSizeValues="
				+ Arrays.toString(printBarCodeSizeValues)
				+ ", setDefaultLineSpacingCommand="
				+ Arrays.toString(setDefaultLineSpacingCommand)
				+ ", setLineSpacingCommand="
				+ Arrays.toString(setLineSpacingCommand)
				+ ", printNVImageCommand="
				+ Arrays.toString(printNVImageCommand) 
				+ "]";
	}
	
	
	
	
	
	
	
}
