/*
 * Immutable wrapper handing the picked BankBean to listeners; the bean itself is shared, not
 * copied.
 */
package com.zk.frame.event;

import com.zk.frame.bean2.BankBean;

/**
 * Carries the bank picked in the bank list.
 */
public class ChooseBankEvent
{

    private BankBean bankBean;

    public ChooseBankEvent(BankBean bankBean)
    {
        this.bankBean = bankBean;
    }

    public BankBean getBankBean()
    {
        return bankBean;
    }
}
