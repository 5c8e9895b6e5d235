/*
 * Empty model for the print screen; it holds no data or logic.
 */
package com.dormelix.printer.mvp.model;

import com.dormelix.printer.mvp.contract.PrintContract;

public class PrintModel  implements PrintContract.Model {

    public PrintModel(){

    }

}
