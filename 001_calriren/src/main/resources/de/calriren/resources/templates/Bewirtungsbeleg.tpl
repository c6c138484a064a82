[({ALIGN_CENTER})]
[({FONT_APB})]
[BBHEADER]
[({FONT_APBDH})]
BEWIRTUNGSBELEG<br>
[({FONT_AP})]
[({ALIGN_LEFT})]
[LINE]<br>
Bon-Nr.: [BONNUMBER]<br>
Datum: [DATE]<br>
Bediener: [USERNAME]<br>
[LINE]<br>
[BONPRODUCTS]
[DOUBLELINE]<br>
[({FONT_APBDH})]
SUMME: [TOTALSUMM] [CURRENCYSNAME]<br>
[({FONT_AP})]
[PAYMENTTYPE]<br>
[LINE]<br>
[SUMMS_PRO_TAXTYPES]
[LINE]<br>
[TSESIGNATUR]
<br>
Bewirtete Personen:<br>
<br>
[LINE]<br>
Anlass der Bewirtung:<br>
<br>
[LINE]<br>
Trinkgeld:<br>
<br>
[LINE]<br>
Ort, Datum, Unterschrift:<br>
<br>
[LINE]<br>
[({ALIGN_CENTER})]
[BBFOOTER]
[({BARCODE})]
