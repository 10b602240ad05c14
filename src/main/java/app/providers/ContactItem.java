/*
 * Plain holder for one contact record: who made contact (name, number, contacter type), when and
 * by which method, plus providerNumber, providerName and secName. All eight fields are public
 * mutable strings, set once by the constructor in parameter order with no parsing, so times and
 * numbers stay text as received.
 */
package app.providers;

/**
 * One row of the provider's contact log (ControlGetProveiders ProvidersData).
 */
public class ContactItem {
    public String userName;
    public String userNum;
    public String contactTime;
    public String contactMethod;
    public String contacterType;
    public String providerNumber;
    public String providerName;
    public String secName;

    public ContactItem(String userName, String userNum, String contactTime, String contactMethod,
                       String contacterType, String providerNumber, String providerName, String secName) {
        this.userName = userName;
        this.userNum = userNum;
        this.contactTime = contactTime;
        this.contactMethod = contactMethod;
        this.contacterType = contacterType;
        this.providerNumber = providerNumber;
        this.providerName = providerName;
        this.secName = secName;
    }
}
